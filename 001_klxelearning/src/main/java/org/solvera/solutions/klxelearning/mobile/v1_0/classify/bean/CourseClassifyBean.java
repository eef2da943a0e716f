/*
 * Holds one course classify node for the mobile API, and through items the nodes below it, so one
 * instance can carry a whole tree. The mobile tests read such a root with four children, with
 * Spring框架 three levels down.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.classify.bean;

import java.util.List;

/** 移动端课程分类，count为分类下的课程数 */
public class CourseClassifyBean {
    private String id;
    private String title;
    private String parentId;
    private Integer classifyLevel;
    private Integer classifyOrder;
    /**
     * A primitive int, so a node whose count is never set reports 0, unlike the boxed level and
     * order, which stay null.
     */
    private int count;
    /**
     * Null until setItems is called, so code walking the tree must treat null like an empty list.
     */
    private List<CourseClassifyBean> items;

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getClassifyLevel() {
        return classifyLevel;
    }

    public void setClassifyLevel(Integer classifyLevel) {
        this.classifyLevel = classifyLevel;
    }

    public Integer getClassifyOrder() {
        return classifyOrder;
    }

    public void setClassifyOrder(Integer classifyOrder) {
        this.classifyOrder = classifyOrder;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CourseClassifyBean> getItems() {
        return items;
    }

    public void setItems(List<CourseClassifyBean> items) {
        this.items = items;
    }
}
