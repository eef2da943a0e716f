/*
 * Builds the user-center landing page for the logged-in user. It takes the session user from
 * PortalUserHolder, loads that user's full profile through the base-user service by entity id, and
 * puts it in the model as "userInfo". It also adds a "channel" request value, then hands the
 * center-index.ftl page name to GoTo.
 */
package org.solvera.solutions.klxelearning.web.usercenter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.core.web.GoTo;
import org.solvera.solutions.klxelearning.utils.portal.PortalUserHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 用户中心控制器
 */
@Controller("org.solvera.solutions.klxelearning.web.usercenter.UserCenterController")
@RequestMapping("/user/usercenter")
public class UserCenterController
{
    // 页面路径
    public final static String PAGE_BASE_PATH = "userspace/";

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /***************************************************************************
     * 登录后跳转到用户中心
     */
    @RequestMapping(value = "/toCenter")
    public String toUserCenter(HttpServletRequest request, HttpServletResponse response, Model model)
            throws Exception
    {
        AuthenticatedUserImpl user = PortalUserHolder.getCurrentUser(request);
        // The profile is looked up by the session user's entity id, never by a request value. If
        // no current user is resolved, user is null here and this line throws.
        BaseUserBean userInfo = baseUserService.findBaseUserById(user.getEntityID());
        model.addAttribute("userInfo", userInfo);

        String channel = request.getParameter("channel");
        // A missing or empty channel falls back to "default", so the template always sees a
        // non-null value. For example, ?channel= and no parameter at all both give "default",
        // while ?channel=vip passes through unchanged.
        if (channel == null || "".equals(channel))
        {
            channel = "default";
        }
        model.addAttribute("channel", channel);

        return new GoTo(this).sendPage("center-index.ftl");
    }
}
