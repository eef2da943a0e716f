package org.solvera.components.gtchecks.usertarget.service.impl;

import java.util.List;

import org.solvera.components.gtchecks.checks.service.impl.CheckInfoServiceImpl;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded user targets. */
@Service("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
public class UserTargetServiceImpl implements IUserTargetService {
    @Autowired
    private CheckInfoServiceImpl checkInfoService;

    /** All the query's user's targets of the query's check, unpaged, each with its target. */
    @Override
    public List<UserTargetBean> findAllUserTargetList(UserTargetQuery query) {
        List<UserTargetBean> userTargets = checkInfoService.userTargets(query.getUserId(), query.getCheckId());
        query.setTotalCount(userTargets.size());
        return userTargets;
    }
}
