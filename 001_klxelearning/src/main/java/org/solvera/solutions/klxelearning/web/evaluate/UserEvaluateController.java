/*
 * Handles a logged-in user's own evaluations: saving one and listing them together with the
 * objects they evaluate. Both handlers take the user from the session attribute
 * LOGIN_PLUGIN_SESSION_NAME and use its entity id, replacing any user id bound from the request.
 * queryUserEvaluateInfo collects the evaluated object ids, loads the matching courses or
 * commodities in one query chosen by the config code, and exposes them keyed by id next to the
 * evaluation list.
 */
package org.solvera.solutions.klxelearning.web.evaluate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller(value = "org.solvera.solutions.klxelearning.web.evaluate.UserEvaluateController")
@RequestMapping(value = "/user/evaluate")
public class UserEvaluateController {

	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
	private IEvaluateService evaluateService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;
	
	@Autowired
	@Qualifier("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
	private ICommodityService commodityService;

	@RequestMapping(value = "/addOrUpdateEvaluate", method = RequestMethod.POST)
	@ModuleOperating(code = "evaluate_addInfo", name = "locale:module.operating.addInfo.name", type = OperatingType.Save)
	public String addOrUpdateEvaluate(EvaluateBean evaluate, Model model, HttpServletRequest request)
			throws Exception {
		IAuthenticatedUser authUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		// Edit time and user id are set on both the add and the update path, overwriting any
		// values bound from the request.
		evaluate.setEditTime(new Date());
		evaluate.setUserId(authUser.getEntityID());
		// A missing evaluateId means a new evaluation, which is created with publishState 1;
		// otherwise the bound bean is passed to updateEvaluate.
		if (null == evaluate.getEvaluateId()) {
			evaluate.setPublishState(1);
			EvaluateBean result = evaluateService.addEvaluate(evaluate);
			// Stored under the attribute name Spring derives from the result's type.
			model.addAttribute(result);
		} else {
			model.addAttribute(evaluateService.updateEvaluate(evaluate));
		}
		return "";
	}

	@RequestMapping(value = "/queryUserEvaluateInfo", method = RequestMethod.GET)
	public String queryUserEvaluateInfo(EvaluateQuery evaluateQuery,
			Model model, HttpServletRequest request) throws Exception {
		IAuthenticatedUser authUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
	    // Limits the search to the session user, whatever userId the request carried.
	    evaluateQuery.setUserId(authUser.getEntityID());
		List<EvaluateBean> userEvaluateList = evaluateService.findUserEvaluateInfoByConfigCode(evaluateQuery);
		
		// Holds courses or commodities keyed by their id, so the view can find each evaluation's
		// object by its evaluateOrgId. It stays empty when there are no evaluations or the config
		// code matches neither branch below.
		Map<String,Object> courseMap=new HashMap<String,Object>();
		if(PropertyUtil.objectNotEmpty(userEvaluateList)){
			// Ids are collected in list order, so several evaluations of the same object add the
			// same id more than once.
			List<String> evaluateOrgIdList = new ArrayList<String>();
			for(EvaluateBean bean :userEvaluateList){
				String evaluateOrgId=bean.getEvaluateOrgId();
				evaluateOrgIdList.add(evaluateOrgId);
			}
			// This comparison is case-sensitive, unlike the course-name lookup in
			// EvaluateController, so the code must be exactly COURSE or commodity.
			if ("COURSE".equals(evaluateQuery.getConfigCode())) {
				// All matching courses are loaded in one call from the id array and then indexed
				// by course id.
				CourseQuery courseQuery=new CourseQuery();
				courseQuery.setCourseIds(evaluateOrgIdList	.toArray(new String[0]));
				courseQuery.setPageSize(-1);
				List<Course> courseList = courseService.portalListCourseByPage(courseQuery);
				for(Course course:courseList)
				{
					courseMap.put(course.getCourseId(), course);
				}
			} else if ("commodity".equals(evaluateQuery.getConfigCode())) {
					CommodityQuery query = new CommodityQuery();
					query.setPageSize(-1);
					query.setCommodityIds(evaluateOrgIdList.toArray(new String[0]));
					List<CommodityBean> findCommodityList = commodityService.findCommodityList(query);
					for(CommodityBean bean:findCommodityList){
						// Commodities go into the same map as courses, keyed by commodity id.
						courseMap.put(bean.getCommodityId(), bean);
					}
			}
		}
		// The map is always added, even when empty, next to the evaluation list it resolves.
		model.addAttribute("evaluateObject", courseMap);
		model.addAttribute("userEvaluateList", userEvaluateList);
		return "";
	}
	
}
