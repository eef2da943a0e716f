package org.solvera.components.courseinfo.course.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's course query; the fields left null do not filter. */
public class CourseQuery extends PageQuery {
    private String queryCourseId;
    private String queryCourseName;
    private String queryClassifyId;
    private String queryClassifyName;
    private String[] queryClassifyIds;
    private String[] queryClassifyIdArr;
    private String[] courseIds;
    private String labelCode;
    private Integer queryCount;
    private Integer queryPublishState;
    private Integer queryActiveState;

    public String getQueryCourseId() {
        return queryCourseId;
    }

    public void setQueryCourseId(String queryCourseId) {
        this.queryCourseId = queryCourseId;
    }

    public String getQueryCourseName() {
        return queryCourseName;
    }

    public void setQueryCourseName(String queryCourseName) {
        this.queryCourseName = queryCourseName;
    }

    public String getQueryClassifyId() {
        return queryClassifyId;
    }

    public void setQueryClassifyId(String queryClassifyId) {
        this.queryClassifyId = queryClassifyId;
    }

    public String getQueryClassifyName() {
        return queryClassifyName;
    }

    public void setQueryClassifyName(String queryClassifyName) {
        this.queryClassifyName = queryClassifyName;
    }

    public String[] getQueryClassifyIds() {
        return queryClassifyIds;
    }

    public void setQueryClassifyIds(String[] queryClassifyIds) {
        this.queryClassifyIds = queryClassifyIds;
    }

    public String[] getQueryClassifyIdArr() {
        return queryClassifyIdArr;
    }

    public void setQueryClassifyIdArr(String[] queryClassifyIdArr) {
        this.queryClassifyIdArr = queryClassifyIdArr;
    }

    public String[] getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(String[] courseIds) {
        this.courseIds = courseIds;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public Integer getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(Integer queryCount) {
        this.queryCount = queryCount;
    }

    public Integer getQueryPublishState() {
        return queryPublishState;
    }

    public void setQueryPublishState(Integer queryPublishState) {
        this.queryPublishState = queryPublishState;
    }

    public Integer getQueryActiveState() {
        return queryActiveState;
    }

    public void setQueryActiveState(Integer queryActiveState) {
        this.queryActiveState = queryActiveState;
    }
}
