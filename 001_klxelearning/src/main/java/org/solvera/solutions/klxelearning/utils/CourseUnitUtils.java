/*
 * Loads a course's units and, for a given user, marks units of type 6 or 2 as finished, in
 * progress or not started from that user's current unit learn record. Units are updated in place
 * and the same list is returned.
 */
package org.solvera.solutions.klxelearning.utils;

import java.util.List;

import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.utils.PropertyUtil;

public class CourseUnitUtils {
    
    public static List<Unit> fillNewCourseUnit(IUnitService unitService,String courseId,IAuthenticatedUser thisUser,IUnitLearninfoService unitLearninfoService) throws Exception{
        UnitQuery unitQuery = new UnitQuery();
        unitQuery.setQueryCourseId(courseId);
        List<Unit> unitList = unitService.listUnit(unitQuery);
        // With no user or no units the list is returned without any status set.
        if(PropertyUtil.objectNotEmpty(unitList) && null != thisUser){
            String userId = thisUser.getEntityID();
            for(Unit unit : unitList){
                // Other unit types, and units with a null type or entity id, keep whatever status
                // they already had.
                if(null!= unit.getUnitType() && null != unit.getEntityId() && (6 == unit.getUnitType() || 2 == unit.getUnitType())){
                    UnitLearninfoQuery unitLearnQuery = new UnitLearninfoQuery();
                    unitLearnQuery.setQueryUnitId(unit.getUnitId());
                    unitLearnQuery.setQueryUserId(userId);
                    UnitLearninfoBean unitLearInfo = unitLearninfoService.findCurrentUnitLearnInfo(unitLearnQuery);
                    if(null != unitLearInfo && null != unitLearInfo.getUnitLearnFlag() ){
                        // A flag of 1 means finished; any other non-null flag counts as in
                        // progress.
                        if(1 == unitLearInfo.getUnitLearnFlag()){
                            unit.setUnitLearnStatus(Unit.LEARN_FINISH);
                        }else{
                            unit.setUnitLearnStatus(Unit.LEARNING);
                        }
                    }else{
                        // No record, or a record without a flag, is treated as not started.
                        unit.setUnitLearnStatus(Unit.UNLEARN);
                    }
                }
            }
        }
        return unitList;
    }
     
    
}
