package org.solvera.components.courseinfo.learninfo.bean;

import java.util.List;

import org.solvera.components.courseinfo.unit.entity.Unit;

/** Stand-in for the platform's user learning a course: unitId is the last unit learnt. */
public class LearninfoUserBean {
    private String courseId;
    private String courseName;
    private String userId;
    private String unitId;
    private List<Unit> unitList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public List<Unit> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<Unit> unitList) {
        this.unitList = unitList;
    }
}
