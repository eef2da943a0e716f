package org.solvera.components.gtchecks.checks.bean;

/** Stand-in for the platform's check: its name and kind (checkCode, e.g. Course). */
public class CheckBaseInfoBean {
    private String checkId;
    private String checkName;
    private String checkCode;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
