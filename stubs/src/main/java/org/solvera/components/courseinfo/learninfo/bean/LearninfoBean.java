package org.solvera.components.courseinfo.learninfo.bean;

/** Stand-in for the platform's report that a user finished a unit. */
public class LearninfoBean {
    private Integer learnInfoId;
    private String userId;
    private String courseId;
    private String unitId;
    private String resourceId;

    public Integer getLearnInfoId() {
        return learnInfoId;
    }

    public void setLearnInfoId(Integer learnInfoId) {
        this.learnInfoId = learnInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
