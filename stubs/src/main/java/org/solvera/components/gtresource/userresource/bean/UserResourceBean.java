package org.solvera.components.gtresource.userresource.bean;

import java.util.Date;

/** Stand-in for the platform's resource granted to a user. */
public class UserResourceBean {
    private String userId;
    private String resourceId;
    private String resourceName;
    private Date grantTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public Date getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(Date grantTime) {
        this.grantTime = grantTime;
    }
}
