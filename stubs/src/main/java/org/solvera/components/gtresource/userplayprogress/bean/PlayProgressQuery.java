package org.solvera.components.gtresource.userplayprogress.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's play progress query. */
public class PlayProgressQuery extends PageQuery {
    private String userId;
    private String resourceId;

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
}
