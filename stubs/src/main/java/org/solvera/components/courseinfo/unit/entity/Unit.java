package org.solvera.components.courseinfo.unit.entity;

/**
 * Stand-in for the platform's course unit. Types 2 and 6 carry a resource in entityId, the others
 * are chapters; a top-level unit has parentUnitId "-1". unitLearnStatus is filled per user.
 */
public class Unit {
    public static final int UNLEARN = 0;
    public static final int LEARNING = 1;
    public static final int LEARN_FINISH = 2;

    private String unitId;
    private String courseId;
    private String parentUnitId;
    private String title;
    private Integer unitType;
    private String entityId;
    private Integer totalPlayLength;
    private Integer unitLearnStatus;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getParentUnitId() {
        return parentUnitId;
    }

    public void setParentUnitId(String parentUnitId) {
        this.parentUnitId = parentUnitId;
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

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Integer getTotalPlayLength() {
        return totalPlayLength;
    }

    public void setTotalPlayLength(Integer totalPlayLength) {
        this.totalPlayLength = totalPlayLength;
    }

    public Integer getUnitLearnStatus() {
        return unitLearnStatus;
    }

    public void setUnitLearnStatus(Integer unitLearnStatus) {
        this.unitLearnStatus = unitLearnStatus;
    }
}
