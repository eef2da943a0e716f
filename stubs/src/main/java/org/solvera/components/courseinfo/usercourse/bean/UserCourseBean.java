package org.solvera.components.courseinfo.usercourse.bean;

/** Stand-in for the platform's course of a user: unitId the last unit learnt, learnState Unit.LEARNING or Unit.LEARN_FINISH. */
public class UserCourseBean {
    private String userId;
    private String courseId;
    private String unitId;
    private Integer learnState;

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

    public Integer getLearnState() {
        return learnState;
    }

    public void setLearnState(Integer learnState) {
        this.learnState = learnState;
    }
}
