package org.solvera.components.gtchecks.usertarget.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's user target query. */
public class UserTargetQuery extends PageQuery {
    private String checkId;
    private String userId;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
