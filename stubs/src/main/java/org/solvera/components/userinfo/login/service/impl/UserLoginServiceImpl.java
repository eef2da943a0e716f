package org.solvera.components.userinfo.login.service.impl;

import org.solvera.components.seed.SeedData;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.solvera.components.userinfo.login.service.IUserLoginService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: finds the user with that log-in id in the seeded user store, or null. */
@Service("org.solvera.components.userinfo.login.service.impl.UserLoginServiceImpl")
public class UserLoginServiceImpl implements IUserLoginService {
    @Autowired
    private SeedData seed;

    @Override
    public LoginAuthBean getLoginInfo(String loginId) {
        return seed.users.stream().filter(u -> u.getLoginId().equals(loginId)).findFirst().orElse(null);
    }
}
