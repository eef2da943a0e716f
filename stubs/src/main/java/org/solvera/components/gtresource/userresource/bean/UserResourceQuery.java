package org.solvera.components.gtresource.userresource.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's user resource query. */
public class UserResourceQuery extends PageQuery {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
