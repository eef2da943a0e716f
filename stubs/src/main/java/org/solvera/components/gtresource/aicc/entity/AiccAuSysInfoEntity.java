package org.solvera.components.gtresource.aicc.entity;

/** Stand-in for the platform's AICC assignable unit of a courseware resource. */
public class AiccAuSysInfoEntity {
    private String auSystemId;
    private String resourceId;

    public String getAuSystemId() {
        return auSystemId;
    }

    public void setAuSystemId(String auSystemId) {
        this.auSystemId = auSystemId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
