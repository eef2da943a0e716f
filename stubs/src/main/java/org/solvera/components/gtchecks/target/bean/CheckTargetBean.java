package org.solvera.components.gtchecks.target.bean;

/** Stand-in for the platform's check target: which courses count (targetRangeCode, all), what counts (targetRequiredCode, see getCourseIncrease) and how much is required. */
public class CheckTargetBean {
    private String targetId;
    private String checkId;
    private String targetName;
    private String targetRangeCode;
    private String targetRequiredCode;
    private Float requiredValue;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetRangeCode() {
        return targetRangeCode;
    }

    public void setTargetRangeCode(String targetRangeCode) {
        this.targetRangeCode = targetRangeCode;
    }

    public String getTargetRequiredCode() {
        return targetRequiredCode;
    }

    public void setTargetRequiredCode(String targetRequiredCode) {
        this.targetRequiredCode = targetRequiredCode;
    }

    public Float getRequiredValue() {
        return requiredValue;
    }

    public void setRequiredValue(Float requiredValue) {
        this.requiredValue = requiredValue;
    }
}
