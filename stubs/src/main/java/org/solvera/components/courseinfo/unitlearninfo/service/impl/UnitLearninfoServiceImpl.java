package org.solvera.components.courseinfo.unitlearninfo.service.impl;

import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the user's learn state of a unit from the seeded ones, or null; the learn info service writes them. */
@Service("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
public class UnitLearninfoServiceImpl implements IUnitLearninfoService {
    @Autowired
    private SeedData seed;

    @Override
    public UnitLearninfoBean findCurrentUnitLearnInfo(UnitLearninfoQuery query) {
        return seed.unitLearninfos.stream()
                .filter(u -> u.getUnitId().equals(query.getQueryUnitId()) && u.getUserId().equals(query.getQueryUserId()))
                .findFirst().orElse(null);
    }
}
