package org.solvera.components.gtresource.userplayprogress.bean;

import java.util.Date;

/** Stand-in for the platform's play progress: where a user last stopped playing a resource, in seconds. */
public class UserPlayProgressBean {
    private String userId;
    private String resourceId;
    private Integer lastPlayTime;
    private Date editTime;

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

    public Integer getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(Integer lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public Date getEditTime() {
        return editTime;
    }

    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }
}
