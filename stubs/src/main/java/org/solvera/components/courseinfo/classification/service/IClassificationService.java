package org.solvera.components.courseinfo.classification.service;

/** Stand-in for the platform's course classification service. */
public interface IClassificationService {
    Integer countCourseByClassifyCode(String classifyId);
}
