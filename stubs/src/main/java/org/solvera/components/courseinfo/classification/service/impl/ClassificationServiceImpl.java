package org.solvera.components.courseinfo.classification.service.impl;

import org.solvera.components.courseinfo.classification.service.IClassificationService;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: counts the courses the portal shows directly in a classify, not in its children. */
@Service("org.solvera.components.courseinfo.classification.service.impl.ClassificationServiceImpl")
public class ClassificationServiceImpl implements IClassificationService {
    @Autowired
    private ICourseService courseService;

    @Override
    public Integer countCourseByClassifyCode(String classifyId) {
        CourseQuery query = new CourseQuery();
        query.setQueryClassifyIds(new String[] {classifyId});
        query.setPageSize(-1);
        return courseService.portalListCourseByPage(query).size();
    }
}
