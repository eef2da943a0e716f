package org.solvera.components.evaluates.evaluate.bean;

import java.util.Date;

/** Stand-in for the platform's evaluation: one user's score (and words) on one object for one config. */
public class EvaluateBean {
    private String evaluateId;
    private String evaluateConfigId;
    private String evaluateOrgId;
    private String userId;
    private Integer evaluateScore;
    private String evaluateContent;
    private Date editTime;
    private Integer publishState;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateConfigId() {
        return evaluateConfigId;
    }

    public void setEvaluateConfigId(String evaluateConfigId) {
        this.evaluateConfigId = evaluateConfigId;
    }

    public String getEvaluateOrgId() {
        return evaluateOrgId;
    }

    public void setEvaluateOrgId(String evaluateOrgId) {
        this.evaluateOrgId = evaluateOrgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(Integer evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public Date getEditTime() {
        return editTime;
    }

    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }

    public Integer getPublishState() {
        return publishState;
    }

    public void setPublishState(Integer publishState) {
        this.publishState = publishState;
    }
}
