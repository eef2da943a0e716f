/*
 * Serves the portal evaluation pages. It lists evaluations and evaluation configs, builds
 * per-config score statistics for one evaluated object, and lists evaluations up to a cap together
 * with the evaluated objects' names. Each handler reads an EvaluateQuery bound from request
 * parameters, calls the evaluate, config or course service, and puts the result on the Model.
 * countEvaluateByOrg builds EvaluateProConfigBean rows, with fillTotalScore filling in the sums.
 * studentEvaluate builds EvaluateOrgBean rows, with names from findCorrectOrgName. Apart from the
 * injected services, no state is kept between requests.
 */
package org.solvera.solutions.klxelearning.web.evaluate;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.service.IEvaluateConfigService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller(value = "org.solvera.solutions.klxelearning.web.evaluate.EvaluateController")
@RequestMapping(value = "/portal/evaluate")
public class EvaluateController {

	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
	private IEvaluateService evaluateService;
	
	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluateconfig.service.impl.EvaluateConfigServiceImpl")
	private IEvaluateConfigService evaluateConfigService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;

	@RequestMapping(value = "/findEvaluateList")
	public String findEvaluateByOrg(Model model, EvaluateQuery evaluateQuery)
			throws Exception {
		List<EvaluateBean> evaluateList = evaluateService
				.findEvaluateByOrgId(evaluateQuery);
		// The attribute name is derived from the value's type by Spring's naming convention, and
		// Spring does not add an empty list at all, so the view must cope with the attribute being
		// absent.
		model.addAttribute(evaluateList);
		return "";
	}

	@RequestMapping(value = "/findEvaluateConfigList")
	public String findEvaluateConfigList(Model model, EvaluateQuery evaluateQuery)
			throws Exception {
		List<EvaluateConfigBean> evaluateConfigList = evaluateConfigService
				.findEvaluateConfigByCode(evaluateQuery.getConfigCode());
		model.addAttribute("evaluateConfigList", evaluateConfigList);
		return "";
	}

	@RequestMapping(value = "/countEvaluateByOrg")
	public String countEvaluateByOrg(Model model, EvaluateQuery evaluateQuery, HttpServletRequest request)
			throws Exception {
		// This is null when nobody is logged in; it is only passed to fillTotalScore, which checks
		// for null before using it.
		IAuthenticatedUser authUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		List<EvaluateConfigBean> configList = evaluateConfigService.findEvaluateConfigByCode(evaluateQuery.getConfigCode());
		List<EvaluateProConfigBean> proConfigBeans = new ArrayList<EvaluateProConfigBean>();
		String orgId = evaluateQuery.getOrgId();
		if(null != configList && !configList.isEmpty()){
			EvaluateProConfigBean proConfigBean = null;
			for(EvaluateConfigBean configBean : configList){
				proConfigBean = new EvaluateProConfigBean();
				proConfigBean.setEvaluateConfigId(configBean.getEvaluateConfigId());
				proConfigBean.setEvaluateName(configBean.getEvaluateName());
				proConfigBean.setEvaluateCode(configBean.getEvaluateCode());
				proConfigBean.setEvaluateTotalScore(configBean.getEvaluateTotalScore());
				
				// Only evaluations of this config that target the object orgId from the query are
				// returned.
				List<EvaluateBean> evaluateList = evaluateService.findEvaluateByConfigAndOrg(configBean.getEvaluateConfigId(), orgId);
				// 2: current user has not evaluated; fillTotalScore sets 1 if the user has
				proConfigBean.setHasEvaluate(2);
				// Starting at zero means a config with no evaluations ends with total 0 and
				// average 0, while countEvaluateNum keeps its default of 0.
				proConfigBean.setTotalScore(0);
				int avgScore = 0;
				if(null != evaluateList && !evaluateList.isEmpty()){
					proConfigBean.setCountEvaluateNum(evaluateList.size());
					fillTotalScore(evaluateList, proConfigBean, authUser);
				}
				// The average uses integer division and is truncated: scores 5, 4 and 4 give a
				// total of 13 and an average of 13 / 3 = 4. A nonzero total can only come from
				// fillTotalScore, so the list is non-empty here and the division never uses a size
				// of zero.
				if(0 != proConfigBean.getTotalScore().intValue()){
					avgScore = proConfigBean.getTotalScore().intValue() / evaluateList.size();
				}
				proConfigBean.setAvgEvaluateScore(avgScore);
				proConfigBeans.add(proConfigBean);
			}
		}
		model.addAttribute("evaluateConfig", proConfigBeans);
		return "";
	}
	
	@RequestMapping(value = "/studentEvaluate")
	public String studentEvaluate(Model model, EvaluateQuery evaluateQuery)throws Exception{
		String configCode = evaluateQuery.getConfigCode();
		List<EvaluateConfigBean> configList = evaluateConfigService.findEvaluateConfigByCode(configCode);
		EvaluateOrgBean orgBean = null;
		List<EvaluateOrgBean> orgEvaluateBeans = new ArrayList<EvaluateOrgBean>();
		// Caps the total number of rows across all configs; it defaults to 4 when the query has no
		// queryCount.
		int showNum = null == evaluateQuery.getQueryCount() ? 4 : evaluateQuery.getQueryCount().intValue();
		int countNum = 0;
		if(null != configList && !configList.isEmpty()){
			for(EvaluateConfigBean configBean : configList){
				List<EvaluateBean> evaluateList = evaluateService.findEvaluateByConfigId(configBean.getEvaluateConfigId());
				if(null != evaluateList && !evaluateList.isEmpty()){
					for(EvaluateBean evaluateBean : evaluateList){
						// The counter runs across every config, not per config, so the cap applies
						// to the combined list in config order.
						countNum++;
						orgBean = new EvaluateOrgBean();
						orgBean.setConfigBean(configBean);
						// An evaluation without an object id gets an empty name.
						String orgName = "";
						if(null != evaluateBean.getEvaluateOrgId()){
							orgName = findCorrectOrgName(configCode, evaluateBean.getEvaluateOrgId());
						}
						orgBean.setOrgName(orgName);
						orgBean.setEvaluateBean(evaluateBean);
						orgEvaluateBeans.add(orgBean);
						// The check runs after a row is added, so one row comes back even when
						// showNum is 0 or negative. The early return skips all later configs.
						if(countNum >= showNum){
							model.addAttribute("orgEvaluateList", orgEvaluateBeans);
							return "";
						}
					}
				}
			}
		}
		model.addAttribute("orgEvaluateList", orgEvaluateBeans);
		return "";
	}
	
	/**
	 * Only the COURSE config code, in any letter case, is looked up, with the id read as a course
	 * id. Any other code, or a course that is not found, yields an empty string.
	 */
	private String findCorrectOrgName(String configCode, String evaluateOrgId) throws Exception {
		String orgName = "";
		if("COURSE".equalsIgnoreCase(configCode)){
			Course course = courseService.getCourseById(evaluateOrgId);
			if(null != course){
				orgName = course.getCourseName();
			}
		}
		return orgName;
	}

	/**
	 * Adds every evaluation's score into totalScore, counting a null score as 0. It sets
	 * hasEvaluate to 1 when any evaluation's userId equals the session user's entity id; with no
	 * user, the caller's value stays.
	 */
	private void fillTotalScore(List<EvaluateBean> evaluateList, EvaluateProConfigBean proConfigBean, IAuthenticatedUser authUser) {
		int number = 0;
		for(EvaluateBean evaluate : evaluateList){
			if((null != authUser) && authUser.getEntityID().equals(evaluate.getUserId())){
				proConfigBean.setHasEvaluate(1);
			}
			number += (null != evaluate.getEvaluateScore() ? evaluate.getEvaluateScore() : 0);
		}
		proConfigBean.setTotalScore(number);
	}
}
