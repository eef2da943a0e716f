/*
 * Builds the chapter and section outline of one course for the logged-in mobile user. Units from
 * the unit service are turned into beans in list order. For units of type 6 or 2, the bean also
 * carries the user's learning state and whether it is the unit the user's course record points at.
 * Each bean is then attached under a parent already in the top-level list, or placed at top level.
 * The result depends on parents coming before their children in the unit list.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.course;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.solvera.solutions.klxelearning.mobile.v1_0.course.bean.UnitCourseBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.course.CourseDetailController")
@RequestMapping("/course/mobile/coursedetail")
public class CourseDetailController {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
	private IUnitLearninfoService unitLearninfoService;

	//课程内容：查询章节目录
	@RequestMapping(value = "/findUnitList", method = { RequestMethod.POST })
	public String findUnitList(Model model, HttpServletRequest request, @RequestParam("courseId") String courseId) throws Exception{

		// The user is read from the session; with no logged-in user the handler returns an empty
		// list.
		IAuthenticatedUser thisUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		UnitQuery unitQuery = new UnitQuery();
		unitQuery.setQueryCourseId(courseId);
		List<Unit> unitList = unitService.listUnit(unitQuery);
		List<UnitCourseBean> unitCourseList = new ArrayList<UnitCourseBean>();

		if (PropertyUtil.objectNotEmpty(unitList) && null != thisUser){
			UnitCourseBean unitCourseBean = null;
			for (Unit unit : unitList){
				// The unitCourseBean passed in is replaced inside the method, so each unit gets
				// its own new bean.
				fillAllUnitCourse(unitCourseList, unitCourseBean, unit, thisUser);
			}
		}
		model.addAttribute(unitCourseList);
		return "";
	}

	private void fillAllUnitCourse(List<UnitCourseBean> unitCourseList, UnitCourseBean unitCourseBean, Unit unit, IAuthenticatedUser thisUser){

		// Id, title, type and the resource (entity) id are copied straight from the unit.
		unitCourseBean = new UnitCourseBean();
		unitCourseBean.setId(unit.getUnitId()); unitCourseBean.setTitle(unit.getTitle());
		unitCourseBean.setUnitType(unit.getUnitType()); unitCourseBean.setResourceId(unit.getEntityId());

		//设置时长
		if (null != unit.getTotalPlayLength() && 0 != unit.getTotalPlayLength()){
			// A play length of null or zero leaves the bean's length unset instead of formatting
			// it.
			unitCourseBean.setTotalPlayLength(TimeUtils.secToTime(unit.getTotalPlayLength()));
		}
		//学习状态设置
		String unitId = unit.getUnitId();
		String userId = thisUser.getEntityID();

		//仅单元类型为6或2时设置学习状态
		if (null != unit.getUnitType() && null != unitId &&
				(6 == unit.getUnitType() || 2 == unit.getUnitType())){
			//查询用户当前学习信息
			UnitLearninfoQuery unitLearnQuery = new UnitLearninfoQuery();
			unitLearnQuery.setQueryUnitId(unit.getUnitId());
			unitLearnQuery.setQueryUserId(userId);
			// Learning state costs two service queries per unit of type 6 or 2: the user's record
			// for this unit and the user's record for the whole course.
			UnitLearninfoBean unitLearInfo = unitLearninfoService.findCurrentUnitLearnInfo(unitLearnQuery);

			//查询用户是否在学习该课程
			LearninfoUserBean oldLearninfoUser = new LearninfoUserBean();
			oldLearninfoUser.setCourseId(unit.getCourseId());oldLearninfoUser.setUserId(userId);
			LearninfoUserBean learninfoUserBean = learnInfoService.findSingleLearninfoUser(oldLearninfoUser);

			// Broadcasting is true only when the course-level record exists and points at this
			// unit id.
			if (PropertyUtil.objectNotEmpty(learninfoUserBean) && unit.getUnitId().equals(learninfoUserBean.getUnitId())){
				unitCourseBean.setBroadcasting(true);
			} else {
				unitCourseBean.setBroadcasting(false);
			}

			// A learn flag of 1 means finished, any other non-null flag means in progress, and no
			// record or a null flag means not started.
			if (null != unitLearInfo &&  null != unitLearInfo.getUnitLearnFlag()){
				if (1 == unitLearInfo.getUnitLearnFlag()){
					unitCourseBean.setUnitLearnStatus(Unit.LEARN_FINISH);
				} else {
					unitCourseBean.setUnitLearnStatus(Unit.LEARNING);
				}
			} else{
				unitCourseBean.setUnitLearnStatus(Unit.UNLEARN);
			}
		}

		// A parent id of "-1" marks a top-level unit.
		if (!"-1".equals(unit.getParentUnitId())){
			//查询相应的父节点
			boolean hasUnit = false;
			// Only the top-level list is searched for the parent. Example: with A (top), B under A
			// and C under B, in that order, B goes into A's items, but C's parent B is not at top
			// level, so C is added at top level.
			for (UnitCourseBean oldUnitCourse : unitCourseList){
				if (unit.getParentUnitId().equals(oldUnitCourse.getId())){
					if (PropertyUtil.objectNotEmpty(oldUnitCourse.getItems())){
						oldUnitCourse.getItems().add(unitCourseBean);
					} else {
						List<UnitCourseBean> items = new ArrayList<UnitCourseBean>();
						items.add(unitCourseBean);
						oldUnitCourse.setItems(items);
					}
					hasUnit = true;
					break;
				} else {
					// A unit whose id is already in the top-level list is not added there again.
					if (unit.getUnitId().equals(oldUnitCourse.getId())){
						hasUnit = true;
					}
				}
			}
			// With no parent found, the unit is placed at top level, so a child listed before its
			// parent also ends up there.
			if (!hasUnit){
				unitCourseList.add(unitCourseBean);
			}
		} else {
			unitCourseList.add(unitCourseBean);
		}
	}

}
