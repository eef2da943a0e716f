package org.solvera.components.userinfo.baseuser.service;

import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

/** Stand-in for the platform's base user service. */
public interface IBaseUserService {
    BaseUserBean findBaseUserById(String userId);

    int updateBaseUser(BaseUserBean user);
}
