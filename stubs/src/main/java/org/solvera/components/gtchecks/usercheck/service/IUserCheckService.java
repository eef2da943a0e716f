package org.solvera.components.gtchecks.usercheck.service;

import java.util.List;

import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;

/** Stand-in for the platform's user check service. */
public interface IUserCheckService {
    List<UserCheckBean> findCurrentUserCheckList(UserCheckQuery query);
}
