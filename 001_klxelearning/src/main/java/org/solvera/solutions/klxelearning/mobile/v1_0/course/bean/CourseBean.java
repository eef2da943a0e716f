/*
 * Carries one course for the mobile API as plain properties with no logic or validation. Every
 * field is a reference type with no default, so unset numbers such as joinNum come back null, not
 * 0. The mobile course tests read lists of these by id and single ones by title and description.
 * They expect the description to hold <br/> markup as it is.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.course.bean;

/** 移动端课程 */
public class CourseBean {
    private String id;
    private String title;
    private String description;
    private String image;
    private Integer joinNum;
    private String classifyId;
    private String lastUnitId;
    private String resourceId;
    private String url;
    /**
     * The getter and setter keep the underscore, so a bean-introspecting serializer exposes the
     * property as start_time, not startTime. Renaming the accessors renames that key.
     */
    private Integer start_time;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(Integer joinNum) {
        this.joinNum = joinNum;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getLastUnitId() {
        return lastUnitId;
    }

    public void setLastUnitId(String lastUnitId) {
        this.lastUnitId = lastUnitId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getStart_time() {
        return start_time;
    }

    public void setStart_time(Integer start_time) {
        this.start_time = start_time;
    }
}
