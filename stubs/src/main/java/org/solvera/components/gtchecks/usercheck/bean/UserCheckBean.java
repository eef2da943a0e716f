package org.solvera.components.gtchecks.usercheck.bean;

/** Stand-in for the platform's user check: progress in percent, finishState 1 once every target is reached. */
public class UserCheckBean {
    private String checkId;
    private String userId;
    private String checkName;
    private Integer progress;
    private Integer finishState;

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

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getFinishState() {
        return finishState;
    }

    public void setFinishState(Integer finishState) {
        this.finishState = finishState;
    }
}
