/*
 * Thin layer over the check-info and course services that the course sign-in observer calls to
 * find a user's checks, decide which targets a course counts toward, and raise target and check
 * progress. Each method delegates a single call and keeps no state of its own.
 */
package org.solvera.solutions.klxelearning.outexpand.check;

import java.util.List;

import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckInfoService;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 课程考核扩展
 */
@Component("org.solvera.solutions.klxelearning.outexpand.check.CourseCheck")
public class CourseCheck {

	@Autowired
	@Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckInfoServiceImpl")
	private ICheckInfoService checkService;
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;

	/**
	 * 获取学员的当前考核信息
	 * @param userId
	 * @return
	 */
	public List<CheckInfoBean> findCheckObjByUser(String userId,String checkCode){
		return checkService.findPortalCheckInfo(userId,checkCode);
	}

	/**
	 * 根据范围判断课程id的课程是否在该范围内
	 * @param courseId
	 * @param checkTargetInfo
	 * @return
	 */
	public boolean isCourseInRange(String courseId, CheckTargetBean checkTargetInfo) {
		// A null target or an empty range code never matches.
		if (!PropertyUtil.objectNotEmpty(checkTargetInfo)
				|| !PropertyUtil.objectNotEmpty(checkTargetInfo.getTargetRangeCode())) {
			return false;
		}
		// Only the range code "all", in any letter case, matches; courseId is not consulted, so
		// every course counts for such targets and none for the others.
		if ("all".equalsIgnoreCase(checkTargetInfo.getTargetRangeCode())) {
			return true;
		}
		return false;
	}

	/**
	 * 对象根据课程的根据组件编号进行获取签入进度
	 * @param courseId
	 * @param checkTargetInfo
	 * @return
	 */
	public Float getCourseIncrease(String courseId, CheckTargetBean checkTargetInfo) throws Exception {
		// Exceptions from the course service propagate; the observer catches them and skips that
		// target without raising its progress.
		return courseService.getCourseIncrease(courseId, checkTargetInfo.getTargetRequiredCode());
	}

	/**
	 * 增加考核用户要求目标记录学习进度
	 * @param courseIncrease
	 * @param userTargetInfo
	 * @return
	 */
	public int increaseUserCheckTarget(Float courseIncrease, UserTargetBean userTargetInfo) {
		// Returns the service's int result unchanged; the observer ignores it.
		return checkService.increaseCheckTarget(courseIncrease,userTargetInfo);
	}

	/**
	 * 要求目标增加标识后学习数后增加考核用户考核的学习进度
	 * @param checkInfo
	 * @return
	 */
	public int increaseUserCheck(CheckInfoBean checkInfo) {
		return checkService.increaseUserCheck(checkInfo);
	}

}
