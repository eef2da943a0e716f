package org.solvera.components.userinfo.account.service;

import org.solvera.components.userinfo.account.bean.AccountBean;

/** Stand-in for the platform's account service. */
public interface IAccountService {
    int updateAccount(AccountBean account);
}
