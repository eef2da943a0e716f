package org.solvera.components.gtchecks.usercheck.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded user checks, each named after its check. */
@Service("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
public class UserCheckServiceImpl implements IUserCheckService {
    @Autowired
    private SeedData seed;

    /** The query's user's checks, in seed order, paged. */
    @Override
    public List<UserCheckBean> findCurrentUserCheckList(UserCheckQuery query) {
        return query.page(seed.userChecks.stream().filter(u -> u.getUserId().equals(query.getUserId())).peek(u -> seed.checks.stream()
                .filter(c -> c.getCheckId().equals(u.getCheckId())).findFirst().ifPresent(c -> u.setCheckName(c.getCheckName())))
                .collect(Collectors.toList()));
    }
}
