package org.solvera.core.host;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.solvera.components.login.authentication.IAuthenticateAction;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.core.module.config.Configurable;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.security.core.AuthenticationException;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the platform's own pages: log-in through the IAuthenticateAction bean, log-out,
 * and the config page, which binds the posted fields onto a module's loadConfig() result and
 * saves it.
 */
@Controller
public class PlatformController {
    @Autowired
    private ApplicationContext context;

    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public String login(String loginId, String password, HttpServletRequest request, HttpServletResponse response, Model model) {
        IAuthenticatedUser user;
        try {
            user = context.getBean(IAuthenticateAction.class).doAuthenticate(loginId);
        } catch (AuthenticationException e) {
            return refuse(response, model, e.getMessage());
        }
        if (user.getPassword() == null || !user.getPassword().equals(password)) {
            return refuse(response, model, "密码错误：" + loginId);
        }
        request.getSession().setAttribute(UserGuard.LOGIN_SESSION_NAME, user);
        model.addAttribute("isSuccess", true);
        model.addAttribute("user", user);
        return "";
    }

    private String refuse(HttpServletResponse response, Model model, String message) {
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        model.addAttribute("isSuccess", false);
        model.addAttribute("message", message);
        return "";
    }

    @RequestMapping("/logout")
    public String logout(HttpServletRequest request, Model model) {
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.invalidate();
        }
        model.addAttribute("isSuccess", true);
        return "";
    }

    /** module is the module code: the package of the Configurable bean's class. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @RequestMapping(value = "/config/save", method = RequestMethod.POST)
    public String saveConfig(String module, HttpServletRequest request, HttpServletResponse response, Model model) {
        for (Configurable configurable : context.getBeansOfType(Configurable.class).values()) {
            if (AopUtils.getTargetClass(configurable).getPackage().getName().equals(module)) {
                Object config = configurable.loadConfig();
                new ServletRequestDataBinder(config).bind(request);
                configurable.saveConfig(config);
                model.addAttribute("config", config);
                return "";
            }
        }
        response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        model.addAttribute("message", "no configurable module " + module);
        return "";
    }
}
