package org.solvera.components.evaluates.evaluate.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's evaluate query. */
public class EvaluateQuery extends PageQuery {
    private String configCode;
    private String orgId;
    private String userId;
    private Integer queryCount;

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(Integer queryCount) {
        this.queryCount = queryCount;
    }
}
