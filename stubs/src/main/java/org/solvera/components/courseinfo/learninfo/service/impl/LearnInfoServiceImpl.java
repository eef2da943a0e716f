package org.solvera.components.courseinfo.learninfo.service.impl;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.utils.CourseSubject;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: keeps the learn records, and with them each user's unit learn states and courses.
 * A seeded record with no learnTime counts as learnt when the platform starts.
 */
@Service("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
public class LearnInfoServiceImpl implements ILearnInfoService {
    @Autowired
    private SeedData seed;

    @Autowired
    private ICourseService courseService;

    @Autowired
    private CourseSubject courseSubject;

    private int lastId;

    @PostConstruct
    public void init() {
        Date now = new Date();
        for (LearnInfo info : seed.learnInfos) {
            if (info.getLearnTime() == null) {
                info.setLearnTime(now);
            }
            lastId = Math.max(lastId, info.getLearnInfoId());
        }
    }

    /**
     * Gives the record an id, marks its unit learning unless finished, and makes it the user's
     * last unit of the course.
     */
    @Override
    public synchronized void addLearnInfo(LearnInfo learnInfo) {
        learnInfo.setLearnInfoId(++lastId);
        learnInfo.setLearnTime(new Date());
        seed.learnInfos.add(learnInfo);
        UnitLearninfoBean unitLearn = unitLearn(learnInfo.getUserId(), learnInfo.getUnitId());
        if (!Integer.valueOf(1).equals(unitLearn.getUnitLearnFlag())) {
            unitLearn.setUnitLearnFlag(0);
        }
        userCourse(learnInfo.getUserId(), learnInfo.getCourseId()).setUnitId(learnInfo.getUnitId());
    }

    /**
     * Gives the user's record that the learning started with, when it has no play length yet, the
     * seconds since its learn time, then marks the unit finished and last. When the course has
     * resource units and every one is then finished, the user's course is finished and the course
     * subject tells its observers.
     */
    @Override
    public synchronized void addLearnRecord(LearninfoBean learninfoBean) {
        String userId = learninfoBean.getUserId();
        String courseId = learninfoBean.getCourseId();
        for (LearnInfo info : seed.learnInfos) {
            if (info.getLearnInfoId().equals(learninfoBean.getLearnInfoId()) && info.getUserId().equals(userId) && info.getPlayLength() == null) {
                info.setPlayLength((int) ((System.currentTimeMillis() - info.getLearnTime().getTime()) / 1000));
            }
        }
        unitLearn(userId, learninfoBean.getUnitId()).setUnitLearnFlag(1);
        UserCourseBean userCourse = userCourse(userId, courseId);
        userCourse.setUnitId(learninfoBean.getUnitId());
        List<Unit> resourceUnits = seed.units.stream()
                .filter(u -> u.getCourseId().equals(courseId) && u.getEntityId() != null && List.of(2, 6).contains(u.getUnitType()))
                .collect(Collectors.toList());
        boolean allFinished = !resourceUnits.isEmpty() && resourceUnits.stream()
                .allMatch(u -> seed.unitLearninfos.stream().anyMatch(l -> l.getUserId().equals(userId) && l.getUnitId().equals(u.getUnitId())
                        && Integer.valueOf(1).equals(l.getUnitLearnFlag())));
        if (allFinished && !Integer.valueOf(Unit.LEARN_FINISH).equals(userCourse.getLearnState())) {
            userCourse.setLearnState(Unit.LEARN_FINISH);
            HashMap<String, String> payload = new HashMap<>();
            payload.put("courseId", courseId);
            payload.put("userId", userId);
            courseSubject.notifyObservers(payload);
        }
    }

    private UnitLearninfoBean unitLearn(String userId, String unitId) {
        for (UnitLearninfoBean unitLearn : seed.unitLearninfos) {
            if (unitLearn.getUserId().equals(userId) && unitLearn.getUnitId().equals(unitId)) {
                return unitLearn;
            }
        }
        UnitLearninfoBean unitLearn = new UnitLearninfoBean();
        unitLearn.setUserId(userId);
        unitLearn.setUnitId(unitId);
        seed.unitLearninfos.add(unitLearn);
        return unitLearn;
    }

    /** The user's course; the first time a user starts a course, the course's study count rises. */
    private UserCourseBean userCourse(String userId, String courseId) {
        for (UserCourseBean userCourse : seed.userCourses) {
            if (userCourse.getUserId().equals(userId) && Objects.equals(userCourse.getCourseId(), courseId)) {
                return userCourse;
            }
        }
        UserCourseBean userCourse = new UserCourseBean();
        userCourse.setUserId(userId);
        userCourse.setCourseId(courseId);
        userCourse.setLearnState(Unit.LEARNING);
        seed.userCourses.add(userCourse);
        Course course = courseService.getCourseById(courseId);
        if (course != null) {
            course.setStudyCount(course.getStudyCount() == null ? 1 : course.getStudyCount() + 1);
        }
        return userCourse;
    }

    @Override
    public LearninfoUserBean findSingleLearninfoUser(LearninfoUserBean learninfoUser) {
        LearninfoUserQuery query = new LearninfoUserQuery();
        query.setQueryUserId(learninfoUser.getUserId());
        query.setQueryCourseId(learninfoUser.getCourseId());
        List<LearninfoUserBean> found = findLearninfoUserList(query);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The users' courses, of the user and course the query sets, with the last unit learnt. */
    @Override
    public List<LearninfoUserBean> findLearninfoUserList(LearninfoUserQuery query) {
        return seed.userCourses.stream()
                .filter(c -> query.getQueryUserId() == null || query.getQueryUserId().equals(c.getUserId()))
                .filter(c -> query.getQueryCourseId() == null || query.getQueryCourseId().equals(c.getCourseId()))
                .map(c -> {
                    LearninfoUserBean bean = new LearninfoUserBean();
                    bean.setUserId(c.getUserId());
                    bean.setCourseId(c.getCourseId());
                    bean.setUnitId(c.getUnitId());
                    Course course = courseService.getCourseById(c.getCourseId());
                    bean.setCourseName(course == null ? null : course.getCourseName());
                    return bean;
                }).collect(Collectors.toList());
    }

    @Override
    public List<LearninfoUserBean> findLearninfoUserListByUser(LearninfoUserQuery query) {
        return findLearninfoUserList(query);
    }

    @Override
    public List<LearninfoUserBean> findLearninfoUserByPage(LearninfoUserQuery query) {
        return query.page(findLearninfoUserList(query));
    }

    /**
     * Sums the play length of the user's records learnt this year, on the query's terminal when
     * set; null when there are none.
     */
    @Override
    public Long countAnnualLearnTime(LearninfoUserQuery query) {
        int year = LocalDate.now().getYear();
        List<LearnInfo> records = seed.learnInfos.stream()
                .filter(i -> i.getUserId().equals(query.getQueryUserId()))
                .filter(i -> query.getQueryTerminal() == null || query.getQueryTerminal().equals(i.getTerminal()))
                .filter(i -> i.getLearnTime().toInstant().atZone(ZoneId.systemDefault()).getYear() == year)
                .collect(Collectors.toList());
        if (records.isEmpty()) {
            return null;
        }
        return records.stream().mapToLong(i -> i.getPlayLength() == null ? 0 : i.getPlayLength()).sum();
    }
}
