package org.solvera.components.courseinfo.learninfo.entity;

import java.util.Date;

/** Stand-in for the platform's learn record: a user playing a unit's resource. */
public class LearnInfo {
    private Integer learnInfoId;
    private String userId;
    private String courseId;
    private String unitId;
    private String resourceId;
    private Integer sourceType;
    private Integer playLength;
    private Integer terminal;
    private Date learnTime;

    public Integer getLearnInfoId() {
        return learnInfoId;
    }

    public void setLearnInfoId(Integer learnInfoId) {
        this.learnInfoId = learnInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getPlayLength() {
        return playLength;
    }

    public void setPlayLength(Integer playLength) {
        this.playLength = playLength;
    }

    public Integer getTerminal() {
        return terminal;
    }

    public void setTerminal(Integer terminal) {
        this.terminal = terminal;
    }

    public Date getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(Date learnTime) {
        this.learnTime = learnTime;
    }
}
