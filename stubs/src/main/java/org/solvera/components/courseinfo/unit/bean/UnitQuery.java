package org.solvera.components.courseinfo.unit.bean;

/** Stand-in for the platform's unit query. */
public class UnitQuery {
    private String queryCourseId;

    public String getQueryCourseId() {
        return queryCourseId;
    }

    public void setQueryCourseId(String queryCourseId) {
        this.queryCourseId = queryCourseId;
    }
}
