package org.solvera.core.host;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.core.web.annotation.ModuleOperating;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Stand-in for the platform's log-in guard on /user/: answers 401 when no user is logged in,
 * unless the handler carries @ModuleOperating(needAuth = false).
 */
public class UserGuard implements HandlerInterceptor {
    static final String LOGIN_SESSION_NAME = "LOGIN_PLUGIN_SESSION_NAME";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (request.getSession().getAttribute(LOGIN_SESSION_NAME) != null) {
            return true;
        }
        if (handler instanceof HandlerMethod) {
            ModuleOperating operating = ((HandlerMethod) handler).getMethodAnnotation(ModuleOperating.class);
            if (operating != null && !operating.needAuth()) {
                return true;
            }
        }
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write("{\"message\":\"请先登录\"}");
        return false;
    }
}
