package org.solvera.components.courseinfo.utils;

import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/** Stand-in for the platform's course subject: tells its observers that a user finished a course. */
@Component(CourseSubject.BEAN_ID)
public class CourseSubject {
    static final String BEAN_ID = "org.solvera.components.courseinfo.utils.CourseSubject";

    @Autowired
    private ApplicationContext context;

    /** Calls update on every Observer bean whose @SubjectDesc names this bean. */
    public void notifyObservers(Object payload) {
        for (Observer observer : context.getBeansOfType(Observer.class).values()) {
            SubjectDesc desc = AopUtils.getTargetClass(observer).getAnnotation(SubjectDesc.class);
            if (desc != null && BEAN_ID.equals(desc.beanid())) {
                observer.update(payload);
            }
        }
    }
}
