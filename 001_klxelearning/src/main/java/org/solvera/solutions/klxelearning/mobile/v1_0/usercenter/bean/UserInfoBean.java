/*
 * Carries the mobile user-center profile as plain properties with no logic. The hour totals are
 * BigDecimal. The tests expect them as 1.5 or 0.3, as a whole 2, or as 0 for a user with no time.
 * Reference fields left unset stay null.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.usercenter.bean;

import java.math.BigDecimal;

/** 移动端用户信息，学时以小时计 */
public class UserInfoBean {
    /**
     * With the getter named getIsLogin, a bean serializer exposes the property as isLogin, which
     * is the key the tests read.
     */
    private Boolean isLogin;
    private String userId;
    private String userName;
    private String userImg;
    private BigDecimal totalAnnualHours;
    private BigDecimal mobileHours;

    public Boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public BigDecimal getTotalAnnualHours() {
        return totalAnnualHours;
    }

    public void setTotalAnnualHours(BigDecimal totalAnnualHours) {
        this.totalAnnualHours = totalAnnualHours;
    }

    public BigDecimal getMobileHours() {
        return mobileHours;
    }

    public void setMobileHours(BigDecimal mobileHours) {
        this.mobileHours = mobileHours;
    }
}
