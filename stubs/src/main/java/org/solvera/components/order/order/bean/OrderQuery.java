package org.solvera.components.order.order.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's order query. */
public class OrderQuery extends PageQuery {
    private String queryUserId;
    private Integer queryIsDelete;

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public Integer getQueryIsDelete() {
        return queryIsDelete;
    }

    public void setQueryIsDelete(Integer queryIsDelete) {
        this.queryIsDelete = queryIsDelete;
    }
}
