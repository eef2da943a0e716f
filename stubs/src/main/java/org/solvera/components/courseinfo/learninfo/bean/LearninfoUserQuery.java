package org.solvera.components.courseinfo.learninfo.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's query of users' learning; the fields left null do not filter. */
public class LearninfoUserQuery extends PageQuery {
    private String queryUserId;
    private String queryCourseId;
    private Integer queryTerminal;

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getQueryCourseId() {
        return queryCourseId;
    }

    public void setQueryCourseId(String queryCourseId) {
        this.queryCourseId = queryCourseId;
    }

    public Integer getQueryTerminal() {
        return queryTerminal;
    }

    public void setQueryTerminal(Integer queryTerminal) {
        this.queryTerminal = queryTerminal;
    }
}
