package org.solvera.components.evaluates.evaluateconfig.bean;

/** Stand-in for the platform's evaluate config: one scored item of a config code (COURSE, commodity). */
public class EvaluateConfigBean {
    private String evaluateConfigId;
    private String evaluateName;
    private String evaluateCode;
    private Integer evaluateTotalScore;

    public String getEvaluateConfigId() {
        return evaluateConfigId;
    }

    public void setEvaluateConfigId(String evaluateConfigId) {
        this.evaluateConfigId = evaluateConfigId;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getEvaluateCode() {
        return evaluateCode;
    }

    public void setEvaluateCode(String evaluateCode) {
        this.evaluateCode = evaluateCode;
    }

    public Integer getEvaluateTotalScore() {
        return evaluateTotalScore;
    }

    public void setEvaluateTotalScore(Integer evaluateTotalScore) {
        this.evaluateTotalScore = evaluateTotalScore;
    }
}
