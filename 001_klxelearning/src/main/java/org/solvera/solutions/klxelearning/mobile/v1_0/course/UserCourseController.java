/*
 * Handles a POST that lists learning info for the logged-in user. It reads the authenticated user
 * from the session and stamps that user's entity id onto the bound query. It then stores the
 * service's result back on the same query object and returns an empty view name.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.course;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.course.UserCourseController")//此处注意类名的取名方式：解决方案编码+版本号+模块编码+UserCourseController
@RequestMapping("/usercourse/mobile/course")
public class UserCourseController 
{	
	/**
	 * Spring injects the service implementation whose bean name matches this qualifier.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;

	/**
	 * @see 描述：根据用户筛选学习信息列表 ：learninfo
	 * @see 参数：LearninfoUserQuery query      学员查询对象
	 * @see @param request 
	 */
	@RequestMapping(value="/findLearninfoUser",method = RequestMethod.POST)
	public String findLearninfoUser(LearninfoUserQuery query, Model model, HttpServletRequest request) throws Exception{
		//获取当前用户
		IAuthenticatedUser authUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		// This replaces any user id the client sent, so the lookup is always for the session user;
		// if the session attribute is absent, authUser is null and this call throws a
		// NullPointerException.
		query.setQueryUserId(authUser.getEntityID());
		// The result list is attached to the query object, which is the request-bound argument,
		// rather than added to the model.
		query.setResultList(learnInfoService.findLearninfoUserByPage(query));
		return "";
	}
}
