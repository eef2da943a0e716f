/*
 * Saves the session user's evaluation. It stamps the current time and the session user's id onto
 * the submitted bean. Then it adds a new evaluation when no evaluateId is given, or updates the
 * existing one otherwise, and puts the service's returned bean into the model.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.evaluate;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.mobile.v1_0.evaluate.UserEvaluateController")
@RequestMapping("/user/mobile/evaluate")
public class UserEvaluateController {

	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
	private IEvaluateService evaluateService;
	
	/**
	 * 
	 * @see 描述：新增或更新当前用户的评价
	 * @see @param evaluate
	 * @see @param model
	 * @see @param request
	 * @see @return
	 * @see @throws Exception
	 */
	@RequestMapping(value = "/addOrUpdateEvaluate", method = RequestMethod.POST)
	@ModuleOperating(code="evaluate_addInfo",name="locale:module.operating.addInfo.name",type = OperatingType.Save)
	public String addOrUpdateEvaluate(EvaluateBean evaluate, Model model, HttpServletRequest request) throws Exception {
		// If the session holds no user under this key, authUser is null and the setUserId call
		// below throws.
		IAuthenticatedUser authUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		evaluate.setEditTime(Calendar.getInstance().getTime());
		// The user id always comes from the session, which overrides any id the client submitted.
		evaluate.setUserId(authUser.getEntityID());
		//为新增
		if (null == evaluate.getEvaluateId()) {
			// Only new evaluations get publish state 1; an update keeps whatever state the bean
			// already carries.
			evaluate.setPublishState(1);
			EvaluateBean result = evaluateService.addEvaluate(evaluate);
			model.addAttribute(result);
		}else {
			// The updated bean returned by the service replaces the submitted one as the model
			// attribute.
			model.addAttribute(evaluateService.updateEvaluate(evaluate));
		}
		return "";
	}
	
}
