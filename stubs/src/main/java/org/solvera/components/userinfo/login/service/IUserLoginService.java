package org.solvera.components.userinfo.login.service;

import org.solvera.components.userinfo.login.bean.LoginAuthBean;

/** Stand-in for the platform's log-in lookup. */
public interface IUserLoginService {
    LoginAuthBean getLoginInfo(String loginId);
}
