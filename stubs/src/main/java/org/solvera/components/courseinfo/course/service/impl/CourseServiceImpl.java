package org.solvera.components.courseinfo.course.service.impl;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.seed.SeedData;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: the seeded courses. The portal lists (library, search, hot, new, related) show only
 * published, active courses (both states 1), in seed order unless said otherwise; queryCount,
 * where set, keeps the first that many.
 */
@Service("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
public class CourseServiceImpl implements ICourseService {
    @Autowired
    private SeedData seed;

    private Stream<Course> portalCourses() {
        return seed.courses.stream().filter(c -> Integer.valueOf(1).equals(c.getPublishState()) && Integer.valueOf(1).equals(c.getActiveState()));
    }

    private List<Course> first(Stream<Course> courses, CourseQuery query) {
        return courses.limit(query.getQueryCount() == null ? Long.MAX_VALUE : query.getQueryCount()).collect(Collectors.toList());
    }

    /**
     * Filtered by queryClassifyIds, or by queryClassifyId alone when no ids are given (the
     * library selects a leaf classify that way), by courseIds, and by a queryCourseName the
     * name contains; then paged.
     */
    @Override
    public List<Course> portalListCourseByPage(CourseQuery query) {
        Stream<Course> courses = portalCourses();
        if (PropertyUtil.objectNotEmpty(query.getQueryClassifyIds())) {
            List<String> ids = Arrays.asList(query.getQueryClassifyIds());
            courses = courses.filter(c -> ids.contains(c.getClassifyId()));
        } else if (PropertyUtil.objectNotEmpty(query.getQueryClassifyId())) {
            courses = courses.filter(c -> query.getQueryClassifyId().equals(c.getClassifyId()));
        }
        if (PropertyUtil.objectNotEmpty(query.getCourseIds())) {
            List<String> ids = Arrays.asList(query.getCourseIds());
            courses = courses.filter(c -> ids.contains(c.getCourseId()));
        }
        if (PropertyUtil.objectNotEmpty(query.getQueryCourseName())) {
            courses = courses.filter(c -> c.getCourseName().contains(query.getQueryCourseName()));
        }
        return query.page(courses.collect(Collectors.toList()));
    }

    /** The label's courses in the label's order, of the publish and active states the query sets. */
    @Override
    public List<Course> findCourseByLabelCode(CourseQuery query) {
        return first(seed.courseLabels.getOrDefault(query.getLabelCode(), List.of()).stream().map(this::getCourseById).filter(Objects::nonNull)
                .filter(c -> query.getQueryPublishState() == null || query.getQueryPublishState().equals(c.getPublishState()))
                .filter(c -> query.getQueryActiveState() == null || query.getQueryActiveState().equals(c.getActiveState())), query);
    }

    /** Most studied first. */
    @Override
    public List<Course> findCourseHot(CourseQuery query) {
        return first(portalCourses().sorted(Comparator.comparing(Course::getStudyCount).reversed()), query);
    }

    /** Newest first. */
    @Override
    public List<Course> findCourseNew(CourseQuery query) {
        return first(portalCourses().sorted(Comparator.comparing(Course::getCreateTime).reversed()), query);
    }

    /** The other courses of the queried course's classify. */
    @Override
    public List<Course> findCourseRelated(CourseQuery query) {
        Course course = getCourseById(query.getQueryCourseId());
        if (course == null) {
            return List.of();
        }
        return first(portalCourses().filter(c -> c.getClassifyId().equals(course.getClassifyId()) && c != course), query);
    }

    /** A copy, so the caller may reword it; null for an unknown course. */
    @Override
    public CourseSolution getCourseSolution(CourseQuery query) {
        Course course = getCourseById(query.getQueryCourseId());
        if (course == null) {
            return null;
        }
        CourseSolution solution = new CourseSolution();
        BeanUtils.copyProperties(course, solution);
        return solution;
    }

    @Override
    public Course getCourseById(String courseId) {
        return seed.courses.stream().filter(c -> c.getCourseId().equals(courseId)).findFirst().orElse(null);
    }

    /**
     * What finishing the course adds to a check target: 1 for the count of courses (courseNum),
     * the course's hours for hours (courseHour). The course's hours are the play length of its
     * units, rounded to tenths of an hour.
     */
    @Override
    public Float getCourseIncrease(String courseId, String requiredCode) throws Exception {
        if ("courseNum".equals(requiredCode)) {
            return 1f;
        }
        if ("courseHour".equals(requiredCode)) {
            int seconds = seed.units.stream().filter(u -> u.getCourseId().equals(courseId) && u.getTotalPlayLength() != null).mapToInt(u -> u.getTotalPlayLength()).sum();
            return Math.round(seconds / 360f) / 10f;
        }
        throw new Exception("unknown required code " + requiredCode);
    }
}
