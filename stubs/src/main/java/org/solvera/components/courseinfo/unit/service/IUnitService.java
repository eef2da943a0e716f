package org.solvera.components.courseinfo.unit.service;

import java.util.List;

import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;

/** Stand-in for the platform's unit service. */
public interface IUnitService {
    List<Unit> listUnit(UnitQuery query);
}
