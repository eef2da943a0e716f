package org.solvera.components.courseinfo.unitlearninfo.service;

import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;

/** Stand-in for the platform's unit learn state service. */
public interface IUnitLearninfoService {
    UnitLearninfoBean findCurrentUnitLearnInfo(UnitLearninfoQuery query);
}
