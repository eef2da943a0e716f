package org.solvera.solutions.klxelearning.observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.solvera.solutions.klxelearning.outexpand.check.CourseCheck;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.stereotype.Component;

/**
 * 签入课程
 */
@SubjectDesc(beanid = "org.solvera.components.courseinfo.utils.CourseSubject")
@Component("org.solvera.solutions.klxelearning.observer.CourseObserver")
public class CourseObserver implements Observer {

	/**
	 * 接受课程签入后的课程ID和用户ID
	 * @param obj
	 * @return
	 */
	@Override
	public boolean update(Object obj) {
		// The payload must be a HashMap holding "courseId" and "userId", or the cast throws
		// ClassCastException.
		Map<String,String> courseMap = (HashMap<String,String>) obj;
		String courseId = courseMap.get("courseId");
		String userId = courseMap.get("userId");
		CourseCheck courseCheck = SpringBeanUtils.getBean(CourseCheck.class);
		Boolean hasIncrease = false;
		//查询学员的当前考核信息
		List<CheckInfoBean> checkObjList = courseCheck.findCheckObjByUser(userId,"Course");
		// Returns false when the user has no "Course" checks, so no progress is recorded.
		if(!PropertyUtil.objectNotEmpty(checkObjList)){
			return false;
		}
		for(CheckInfoBean checkInfo : checkObjList){
			hasIncrease = false;
			List<UserTargetBean> userTargetList = checkInfo.getUserTargetList();
			for(UserTargetBean userTargetInfo : userTargetList){
				//根据范围判断课程id是否在考核范围内，若在，返回true，表示已增加进度
				boolean isCourseInRange = courseCheck.isCourseInRange(courseId,userTargetInfo.getTargetBean());
				// Each target whose range covers the course gets its progress raised, unless its
				// increase can't be worked out.
				if(isCourseInRange){
					Float courseIncrease = 0f;
					//获取课程根据要求组件编号对象获取已签入的进度
					try {
						courseIncrease = courseCheck.getCourseIncrease(courseId,userTargetInfo.getTargetBean());
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
					hasIncrease = true;
					//增加考核用户要求目标记录学习进度
					courseCheck.increaseUserCheckTarget(courseIncrease,userTargetInfo);
				}
			}
			// The check's overall progress is raised only after at least one of its own targets was.
			if(hasIncrease){
				//要求目标增加标识后学习数后增加考核用户考核的学习进度
				courseCheck.increaseUserCheck(checkInfo);
			}
		}
		return true;
	}
}
