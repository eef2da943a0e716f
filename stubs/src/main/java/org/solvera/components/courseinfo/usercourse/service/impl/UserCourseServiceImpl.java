package org.solvera.components.courseinfo.usercourse.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the user's courses from the seeded ones; the learn info service writes them. */
@Service("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
public class UserCourseServiceImpl implements IUserCourseService {
    @Autowired
    private SeedData seed;

    @Override
    public List<UserCourseBean> findUserCourseList(UserCourseQuery query) {
        return seed.userCourses.stream().filter(c -> c.getUserId().equals(query.getQueryUserId())).collect(Collectors.toList());
    }

    @Override
    public CountUserCourse countUserCourse(UserCourseQuery query) {
        CountUserCourse count = new CountUserCourse();
        for (UserCourseBean course : findUserCourseList(query)) {
            if (Integer.valueOf(Unit.LEARN_FINISH).equals(course.getLearnState())) {
                count.setFinishedCount(count.getFinishedCount() + 1);
            } else {
                count.setLearningCount(count.getLearningCount() + 1);
            }
        }
        return count;
    }
}
