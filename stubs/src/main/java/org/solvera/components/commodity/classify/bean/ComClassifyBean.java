/*
 * Plain properties with no checks; the stub service treats a null parentId as a top node.
 */
package org.solvera.components.commodity.classify.bean;

import java.util.List;

/** Stand-in for the platform's commodity classify node; children are filled in the tree answers only. */
public class ComClassifyBean {
    private String classifyId;
    private String classifyName;
    private String parentId;
    private String typeId;
    private List<ComClassifyBean> children;

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<ComClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<ComClassifyBean> children) {
        this.children = children;
    }
}
