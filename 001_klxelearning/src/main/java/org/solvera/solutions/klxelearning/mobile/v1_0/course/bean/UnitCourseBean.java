/*
 * Describes one node of a course's mobile unit list; through items it nests units under their
 * chapter. The mobile test expects chapters u-001-1 and u-001-4 at the top, each holding its
 * units. Every field is a reference type that stays null until set.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.course.bean;

import java.util.List;

/** 移动端课程章节，items为章节下的单元 */
public class UnitCourseBean {
    private String id;
    private String title;
    private Integer unitType;
    private String resourceId;
    /**
     * A String, not a number: the mobile test expects clock-style text such as 00:20:00.
     */
    private String totalPlayLength;
    private Integer unitLearnStatus;
    /**
     * A boxed Boolean, so an unset value is null rather than false.
     */
    private Boolean broadcasting;
    /**
     * A unit with no children keeps null here unless a list is set.
     */
    private List<UnitCourseBean> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getTotalPlayLength() {
        return totalPlayLength;
    }

    public void setTotalPlayLength(String totalPlayLength) {
        this.totalPlayLength = totalPlayLength;
    }

    public Integer getUnitLearnStatus() {
        return unitLearnStatus;
    }

    public void setUnitLearnStatus(Integer unitLearnStatus) {
        this.unitLearnStatus = unitLearnStatus;
    }

    public Boolean getBroadcasting() {
        return broadcasting;
    }

    public void setBroadcasting(Boolean broadcasting) {
        this.broadcasting = broadcasting;
    }

    public List<UnitCourseBean> getItems() {
        return items;
    }

    public void setItems(List<UnitCourseBean> items) {
        this.items = items;
    }
}
