package org.solvera.components.courseinfo.usercourse.bean;

/** Stand-in for the platform's user course query. */
public class UserCourseQuery {
    private String queryUserId;

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }
}
