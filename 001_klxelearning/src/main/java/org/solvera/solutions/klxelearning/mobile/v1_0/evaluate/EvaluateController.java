/*
 * Summarises evaluations for one organisation, with one summary per evaluation configuration, and
 * also lists evaluations by query. countEvaluateByOrg loads every configuration for the given code
 * and fetches that configuration's evaluations for the organisation. It then delegates to
 * fillTotalScore, which sums the scores and marks whether the session user is among the
 * evaluators. The per-configuration beans carry the count, the total, the integer average and that
 * flag, and they go into the model as one list. A missing orgId or configCode raises an exception
 * instead.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.evaluate;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.service.IEvaluateConfigService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.solutions.klxelearning.mobile.v1_0.evaluate.bean.EvaluateMobileCountBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.evaluate.EvaluateController")
@RequestMapping("/portal/mobile/evaluate")
public class EvaluateController {

	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
	private IEvaluateService evaluateService;
	
	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluateconfig.service.impl.EvaluateConfigServiceImpl")
	private IEvaluateConfigService evaluateConfigService;
	
	/**
	 * @see 描述：根据对应机构和评价code查询该机构下该评价的所有评价数据
	 * @see 参数：@param model
	 * @see 参数：@param orgId
	 * @see 参数：@param configCode
	 * @see 参数：@return
	 * @see 参数：@throws Exception
	 */
	@RequestMapping(value = "/countEvaluateByOrg", method = RequestMethod.POST)
	public String countEvaluateByOrg(Model model, @RequestParam("orgId")String orgId, @RequestParam("configCode")String configCode, HttpServletRequest request) throws Exception {
		// Both parameters must be non-empty; otherwise the else branch throws.
		if (PropertyUtil.objectNotEmpty(orgId) && PropertyUtil.objectNotEmpty(configCode)) {
			// authUser may be null here, because fillTotalScore checks it before use.
			IAuthenticatedUser authUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
			List<EvaluateConfigBean> configList = evaluateConfigService.findEvaluateConfigByCode(configCode);
			List<EvaluateMobileCountBean> proConfigBeans = new ArrayList<EvaluateMobileCountBean>();
			//根据配置编码查询到所有评价内容 设置提交数
			if (null != configList && !configList.isEmpty()) {
				EvaluateMobileCountBean evaluateMobileCountBean = null;
				for (EvaluateConfigBean configBean : configList) {
					evaluateMobileCountBean = new EvaluateMobileCountBean();
					evaluateMobileCountBean.setEvaluateConfigId(configBean.getEvaluateConfigId());
					evaluateMobileCountBean.setEvaluateName(configBean.getEvaluateName());
					evaluateMobileCountBean.setEvaluateCode(configBean.getEvaluateCode());
					evaluateMobileCountBean.setTotalConfigScore(configBean.getEvaluateTotalScore());
					List<EvaluateBean> evaluateList = evaluateService.findEvaluateByConfigAndOrg(configBean.getEvaluateConfigId(), orgId);
					// The default 2 means the user may still submit; fillTotalScore switches it to
					// 1 once one of the evaluations belongs to the session user.
					evaluateMobileCountBean.setHasEvaluate(2);
					// Starting at 0 keeps getTotalScore().intValue() below from hitting null when
					// the configuration has no evaluations.
					evaluateMobileCountBean.setTotalScore(0);
					int avgScore = 0;
					if (null != evaluateList && !evaluateList.isEmpty()) {
						evaluateMobileCountBean.setCountEvaluateNum(evaluateList.size());
						fillTotalScore(evaluateList, evaluateMobileCountBean, authUser);
					}
					// A non-zero total can only come from fillTotalScore, so evaluateList is
					// non-empty whenever this division runs; for example, scores 4, 5 and null
					// give a total of 9 over 3 evaluations and an average of 3, because integer
					// division truncates.
					if (0 != evaluateMobileCountBean.getTotalScore().intValue()) {
						avgScore = evaluateMobileCountBean.getTotalScore().intValue()/evaluateList.size();
					}
					evaluateMobileCountBean.setScore(avgScore);
					proConfigBeans.add(evaluateMobileCountBean);
				}
			}
			// The list is added under a name derived from its element type, and it is not added at
			// all when it is empty.
			model.addAttribute(proConfigBeans);
			return "";
		}else {
			throw new Exception("对应评价域或评价对象为空");
		}
	}

	/**
	 * Null scores add 0 to the sum but still count toward the size used for the average, and the
	 * sum overwrites the earlier 0 total.
	 */
	private void fillTotalScore(List<EvaluateBean> evaluateList, EvaluateMobileCountBean evaluateMobileCountBean, IAuthenticatedUser authUser) {
		int number = 0;
		for (EvaluateBean evaluate : evaluateList) {
			if (null != authUser) {
				if (authUser.getEntityID().equals(evaluate.getUserId())) {
					evaluateMobileCountBean.setHasEvaluate(1);
				}
			}
			number += null != evaluate.getEvaluateScore() ? evaluate.getEvaluateScore().intValue() : 0;
		}
		evaluateMobileCountBean.setTotalScore(number);
	}

	/**
	 * 
	 * @param model
	 * @param evaluateQuery
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findEvaluateList")
	public String findEvaluateByOrg(Model model, EvaluateQuery evaluateQuery) throws Exception {
		// As in the course listing, the results go onto the bound query object and not into the
		// model.
		List<EvaluateBean> evaluateList = evaluateService.findEvaluateByOrgId(evaluateQuery);
		evaluateQuery.setResultList(evaluateList);
		return "";
	}

}
