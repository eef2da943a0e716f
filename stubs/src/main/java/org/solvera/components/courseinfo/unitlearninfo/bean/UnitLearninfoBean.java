package org.solvera.components.courseinfo.unitlearninfo.bean;

/** Stand-in for the platform's unit learn state of a user: flag 1 finished, 0 learning. */
public class UnitLearninfoBean {
    private String unitId;
    private String userId;
    private Integer unitLearnFlag;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getUnitLearnFlag() {
        return unitLearnFlag;
    }

    public void setUnitLearnFlag(Integer unitLearnFlag) {
        this.unitLearnFlag = unitLearnFlag;
    }
}
