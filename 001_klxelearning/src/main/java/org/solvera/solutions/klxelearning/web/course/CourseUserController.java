/*
 * Counts the logged-in user's courses for a user page and supplies that user's base profile with
 * the count. The user id is read from the session attribute "LOGIN_PLUGIN_SESSION_NAME" and
 * written into the bound query before the count runs. Any user id sent in the request is therefore
 * overridden.
 */
package org.solvera.solutions.klxelearning.web.course;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.solutions.klxelearning.web.course.CourseUserController")
@RequestMapping(value = "/user/usercourse")
public class CourseUserController {
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
    private IUserCourseService userCourseService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /**
     * 获取用户课程信息个数
     *
     * @param model
     * @param request
     * @param userCourseQuery
     * @return
     * @throws Exception
     */
    @RequestMapping("/countUserCourse")
    public String countUserCourse(Model model, HttpServletRequest request, UserCourseQuery userCourseQuery) throws Exception {
        // Requires a logged-in session, because the user object is dereferenced without a null
        // check.
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession()
                .getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        String userId = thisUser.getEntityID();

        userCourseQuery.setQueryUserId(userId);
        BaseUserBean baseUser = baseUserService.findBaseUserById(userId);
        // The count runs after the query's user id is set, so it always covers the session user.
        // Both results are then placed in the model for the view.
        CountUserCourse countUserCourse = userCourseService.countUserCourse(userCourseQuery);
        model.addAttribute("baseUser", baseUser);

        model.addAttribute("countUserCourse", countUserCourse);
        return "";
    }

}
