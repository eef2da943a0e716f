package org.solvera.components.gtchecks.checks.service.impl;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded checks. */
@Service("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
public class CheckBaseInfoServiceImpl implements ICheckBaseInfoService {
    @Autowired
    private SeedData seed;

    /** Null for an unknown check. */
    @Override
    public CheckBaseInfoBean findCheckBaseInfoById(String checkId) {
        return seed.checks.stream().filter(c -> c.getCheckId().equals(checkId)).findFirst().orElse(null);
    }
}
