package org.solvera.components.userinfo.account.service.impl;

import org.solvera.components.seed.SeedData;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: writes the account's set fields onto its user in the seeded user store. */
@Service("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
public class AccountServiceImpl implements IAccountService {
    @Autowired
    private SeedData seed;

    @Override
    public int updateAccount(AccountBean account) {
        for (LoginAuthBean user : seed.users) {
            if (user.getAccountId().equals(account.getAccountId())) {
                if (account.getPassword() != null) {
                    user.setPassword(account.getPassword());
                }
                return 1;
            }
        }
        return 0;
    }
}
