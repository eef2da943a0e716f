package org.solvera.components.courseinfo.usercourse.service;

import java.util.List;

import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;

/** Stand-in for the platform's user course service. */
public interface IUserCourseService {
    List<UserCourseBean> findUserCourseList(UserCourseQuery query);

    CountUserCourse countUserCourse(UserCourseQuery query);
}
