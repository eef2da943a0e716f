package org.solvera.components.courseinfo.course.service;

import java.util.List;

import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.entity.Course;

/** Stand-in for the platform's course service. */
public interface ICourseService {
    List<Course> portalListCourseByPage(CourseQuery query);

    List<Course> findCourseByLabelCode(CourseQuery query);

    List<Course> findCourseHot(CourseQuery query);

    List<Course> findCourseNew(CourseQuery query);

    List<Course> findCourseRelated(CourseQuery query);

    CourseSolution getCourseSolution(CourseQuery query);

    Course getCourseById(String courseId);

    Float getCourseIncrease(String courseId, String requiredCode) throws Exception;
}
