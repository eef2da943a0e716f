package org.solvera.components.gtchecks.checks.bean;

import java.util.List;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;

/** Stand-in for the platform's check as a user holds it: base info, the user's check and the user's targets. */
public class CheckInfoBean {
    private CheckBaseInfoBean checkBaseInfo;
    private UserCheckBean userCheck;
    private List<UserTargetBean> userTargetList;

    public CheckBaseInfoBean getCheckBaseInfo() {
        return checkBaseInfo;
    }

    public void setCheckBaseInfo(CheckBaseInfoBean checkBaseInfo) {
        this.checkBaseInfo = checkBaseInfo;
    }

    public UserCheckBean getUserCheck() {
        return userCheck;
    }

    public void setUserCheck(UserCheckBean userCheck) {
        this.userCheck = userCheck;
    }

    public List<UserTargetBean> getUserTargetList() {
        return userTargetList;
    }

    public void setUserTargetList(List<UserTargetBean> userTargetList) {
        this.userTargetList = userTargetList;
    }
}
