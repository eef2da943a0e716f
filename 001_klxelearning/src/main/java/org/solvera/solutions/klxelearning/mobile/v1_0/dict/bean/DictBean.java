/*
 * Carries one dictionary entry for the mobile API as plain properties; order is a boxed Integer
 * that stays null until set, and the hot-key test reads these by title in the order returned.
 */
package org.solvera.solutions.klxelearning.mobile.v1_0.dict.bean;

/** 移动端字典项 */
public class DictBean {
    private String id;
    private String title;
    private Integer order;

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

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
