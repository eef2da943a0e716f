package org.solvera.components.gtchecks.usertarget.bean;

import org.solvera.components.gtchecks.target.bean.CheckTargetBean;

/** Stand-in for the platform's user target: a user's progress on a check target. */
public class UserTargetBean {
    private String userId;
    private String targetId;
    private Float progress;
    private CheckTargetBean targetBean;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Float getProgress() {
        return progress;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }

    public CheckTargetBean getTargetBean() {
        return targetBean;
    }

    public void setTargetBean(CheckTargetBean targetBean) {
        this.targetBean = targetBean;
    }
}
