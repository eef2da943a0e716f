/*
 * Returns check data for the user in the session: either that user's list of checks, or one
 * check's base info together with that user's target entries. Both POST handlers read the same
 * session attribute and throw when it is absent. They then overwrite the query's user id with the
 * session user's entity id before calling the services, so callers cannot choose the user. Four
 * services are injected by qualified bean name.
 */
package org.solvera.solutions.klxelearning.web.checks;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.solutions.klxelearning.web.checks.UserCheckController")
@RequestMapping("/user/usercheck")
public class UserCheckController {
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
    private ICheckBaseInfoService checkBaseInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
    private ICheckTargetService checkTargetService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
    private IUserCheckService userCheckService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
    private IUserTargetService userTargetService;


    @RequestMapping(value="/findUserCheckList",method= RequestMethod.POST)
    public String findUserCheckList(UserCheckQuery userCheckQuery, Model model, HttpServletRequest request)throws Exception {
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // Without a session user the request ends in an exception rather than an empty list.
        if(null==thisUser){
            throw new Exception("暂无用户登录信息，请登录");
        }
        // Setting userId after binding replaces any userId posted by the client, which scopes the
        // query to the logged-in user.
        userCheckQuery.setUserId(thisUser.getEntityID());
        List<UserCheckBean> userCheckList = userCheckService.findCurrentUserCheckList(userCheckQuery);
        model.addAttribute("userCheckList",userCheckList);
        return "";
    }

    @RequestMapping(value="/findSingleUserCheck",method=RequestMethod.POST)
    public String findSingleUserCheck(UserTargetQuery userTargetQuery,Model model,HttpServletRequest request)throws Exception {
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        if(null==thisUser){
            throw new Exception("暂无用户登录信息，请登录");
        }
        // The check id is turned into text by concatenation, e.g. 42 becomes "42", because
        // findCheckBaseInfoById is called with a string id.
        CheckBaseInfoBean checkInfoBean= checkBaseInfoService.findCheckBaseInfoById(userTargetQuery.getCheckId()+"");
        // The target query keeps the check id bound from the request and gains the session user's
        // id.
        userTargetQuery.setUserId(thisUser.getEntityID());
        List<UserTargetBean> userTargetList= userTargetService.findAllUserTargetList(userTargetQuery);
        // Both results go in under fixed names, checkBaseInfoBean and userTargetList, which
        // whatever reads this response must use.
        model.addAttribute("checkBaseInfoBean",checkInfoBean);
        model.addAttribute("userTargetList",userTargetList);
        return "";
    }
}
