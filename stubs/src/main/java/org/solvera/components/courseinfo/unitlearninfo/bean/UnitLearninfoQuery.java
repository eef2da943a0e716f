package org.solvera.components.courseinfo.unitlearninfo.bean;

/** Stand-in for the platform's unit learn state query. */
public class UnitLearninfoQuery {
    private String queryUnitId;
    private String queryUserId;

    public String getQueryUnitId() {
        return queryUnitId;
    }

    public void setQueryUnitId(String queryUnitId) {
        this.queryUnitId = queryUnitId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }
}
