package org.solvera.components.courseinfo.course.bean;

import org.solvera.components.courseinfo.course.entity.Course;

/** Stand-in for the platform's course as shown in its detail: a copy of the course. */
public class CourseSolution extends Course {
}
