package org.solvera.components.gtchecks.usertarget.service;

import java.util.List;

import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;

/** Stand-in for the platform's user target service. */
public interface IUserTargetService {
    List<UserTargetBean> findAllUserTargetList(UserTargetQuery query);
}
