package org.solvera.components.gtchecks.checks.service;

import java.util.List;

import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;

/** Stand-in for the platform's service of the checks users hold. */
public interface ICheckInfoService {
    List<CheckInfoBean> findPortalCheckInfo(String userId, String checkCode);

    int increaseCheckTarget(Float increase, UserTargetBean userTarget);

    int increaseUserCheck(CheckInfoBean checkInfo);
}
