package org.solvera.components.courseinfo.unit.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded units of a course, in seed order, as copies the caller fills per user. */
@Service("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
public class UnitServiceImpl implements IUnitService {
    @Autowired
    private SeedData seed;

    @Override
    public List<Unit> listUnit(UnitQuery query) {
        return seed.units.stream().filter(u -> u.getCourseId().equals(query.getQueryCourseId())).map(u -> {
            Unit copy = new Unit();
            BeanUtils.copyProperties(u, copy);
            return copy;
        }).collect(Collectors.toList());
    }
}
