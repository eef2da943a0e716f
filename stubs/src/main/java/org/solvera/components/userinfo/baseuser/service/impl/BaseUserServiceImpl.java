package org.solvera.components.userinfo.baseuser.service.impl;

import org.solvera.components.seed.SeedData;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: reads and writes the users of the seeded user store by id. */
@Service("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
public class BaseUserServiceImpl implements IBaseUserService {
    @Autowired
    private SeedData seed;

    @Override
    public BaseUserBean findBaseUserById(String userId) {
        LoginAuthBean stored = seed.findUser(userId);
        if (stored == null) {
            return null;
        }
        BaseUserBean user = new BaseUserBean();
        user.setUserId(stored.getUserId());
        user.setUserName(stored.getUserName());
        user.setHeadPhoto(stored.getHeadPhoto());
        return user;
    }

    /** Writes the fields that are set; answers the rows changed. */
    @Override
    public int updateBaseUser(BaseUserBean user) {
        LoginAuthBean stored = seed.findUser(user.getUserId());
        if (stored == null) {
            return 0;
        }
        if (user.getUserName() != null) {
            stored.setUserName(user.getUserName());
        }
        if (user.getHeadPhoto() != null) {
            stored.setHeadPhoto(user.getHeadPhoto());
        }
        return 1;
    }
}
