package org.solvera.components.courseinfo.course.entity;

import java.util.Date;

/** Stand-in for the platform's course. Published and active are state 1. */
public class Course {
    private String courseId;
    private String courseName;
    private String description;
    private String defaultImageId;
    private Integer studyCount;
    private String classifyId;
    private Integer publishState;
    private Integer activeState;
    private Date createTime;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultImageId() {
        return defaultImageId;
    }

    public void setDefaultImageId(String defaultImageId) {
        this.defaultImageId = defaultImageId;
    }

    public Integer getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(Integer studyCount) {
        this.studyCount = studyCount;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public Integer getPublishState() {
        return publishState;
    }

    public void setPublishState(Integer publishState) {
        this.publishState = publishState;
    }

    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
