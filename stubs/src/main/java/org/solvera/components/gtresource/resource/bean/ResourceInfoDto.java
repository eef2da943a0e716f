package org.solvera.components.gtresource.resource.bean;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;

/** Stand-in for the platform's resource: where it lies on its media server, and that server's config. */
public class ResourceInfoDto {
    private String resourceId;
    private String resourceName;
    private String resourceType;
    private String resourceLocation;
    private String mediaConfigId;
    private MultMediaConfigBean mediaConfigBean;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceLocation() {
        return resourceLocation;
    }

    public void setResourceLocation(String resourceLocation) {
        this.resourceLocation = resourceLocation;
    }

    public String getMediaConfigId() {
        return mediaConfigId;
    }

    public void setMediaConfigId(String mediaConfigId) {
        this.mediaConfigId = mediaConfigId;
    }

    public MultMediaConfigBean getMediaConfigBean() {
        return mediaConfigBean;
    }

    public void setMediaConfigBean(MultMediaConfigBean mediaConfigBean) {
        this.mediaConfigBean = mediaConfigBean;
    }
}
