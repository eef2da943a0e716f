package org.solvera.components.gtresource.playinfouser.bean;

/** Stand-in for the platform's play total of a user on a resource, in seconds. */
public class PlayInfoUserBean {
    private String userId;
    private String resourceId;
    private long totalPlayLength;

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

    public long getTotalPlayLength() {
        return totalPlayLength;
    }

    public void setTotalPlayLength(long totalPlayLength) {
        this.totalPlayLength = totalPlayLength;
    }
}
