package org.solvera.components.gtchecks.usercheck.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's user check query. */
public class UserCheckQuery extends PageQuery {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
