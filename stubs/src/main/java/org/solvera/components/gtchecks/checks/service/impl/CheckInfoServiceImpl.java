package org.solvera.components.gtchecks.checks.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckInfoService;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: the seeded user checks and user targets, joined with their checks and targets. A
 * user check's progress is the mean share of its targets reached (each share at most 1), in
 * whole percent; it is finished when every target reaches its required value.
 */
@Service("org.solvera.components.gtchecks.checks.service.impl.CheckInfoServiceImpl")
public class CheckInfoServiceImpl implements ICheckInfoService {
    @Autowired
    private SeedData seed;

    /** The user's checks of that kind, each with the user's targets (their targets joined). */
    @Override
    public List<CheckInfoBean> findPortalCheckInfo(String userId, String checkCode) {
        return seed.userChecks.stream().filter(u -> u.getUserId().equals(userId)).map(userCheck -> {
            CheckBaseInfoBean base = seed.checks.stream().filter(c -> c.getCheckId().equals(userCheck.getCheckId())).findFirst().orElse(null);
            if (base == null || !base.getCheckCode().equals(checkCode)) {
                return null;
            }
            CheckInfoBean info = new CheckInfoBean();
            info.setCheckBaseInfo(base);
            info.setUserCheck(userCheck);
            info.setUserTargetList(userTargets(userId, base.getCheckId()));
            return info;
        }).filter(i -> i != null).collect(Collectors.toList());
    }

    /** The user's targets of the check, each with its target set on it. */
    public List<UserTargetBean> userTargets(String userId, String checkId) {
        return seed.userTargets.stream().filter(u -> u.getUserId().equals(userId))
                .peek(u -> u.setTargetBean(seed.checkTargets.stream().filter(t -> t.getTargetId().equals(u.getTargetId())).findFirst().orElse(null)))
                .filter(u -> u.getTargetBean() != null && u.getTargetBean().getCheckId().equals(checkId)).collect(Collectors.toList());
    }

    /** Adds the increase to the stored user target's progress; 0 when there is no such target. */
    @Override
    public synchronized int increaseCheckTarget(Float increase, UserTargetBean userTarget) {
        for (UserTargetBean stored : seed.userTargets) {
            if (stored.getUserId().equals(userTarget.getUserId()) && stored.getTargetId().equals(userTarget.getTargetId())) {
                stored.setProgress(stored.getProgress() + increase);
                return 1;
            }
        }
        return 0;
    }

    /** Works the user check's progress and finish state out again from the user's targets. */
    @Override
    public synchronized int increaseUserCheck(CheckInfoBean checkInfo) {
        UserCheckBean userCheck = checkInfo.getUserCheck();
        List<UserTargetBean> targets = userTargets(userCheck.getUserId(), userCheck.getCheckId());
        double share = 0;
        boolean finished = true;
        for (UserTargetBean userTarget : targets) {
            CheckTargetBean target = userTarget.getTargetBean();
            share += Math.min(1, userTarget.getProgress() / target.getRequiredValue());
            finished &= userTarget.getProgress() >= target.getRequiredValue();
        }
        userCheck.setProgress(targets.isEmpty() ? 0 : (int) Math.round(100 * share / targets.size()));
        userCheck.setFinishState(finished ? 1 : 0);
        return 1;
    }
}
