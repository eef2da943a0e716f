package org.solvera.components.gtclassify.classify.bean.dto;

import java.util.List;

/**
 * Stand-in for the platform's classify node. The classify cache fills in level, tree path and
 * children from the seeded parent ids.
 */
public class ClassifyDto {
    private String classifyId;
    private String classifyName;
    private String parentId;
    private Integer classifyLevel;
    private Integer classifyOrder;
    private String treePath;
    private String selected;
    private List<ClassifyDto> children;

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

    public String getTreePath() {
        return treePath;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public List<ClassifyDto> getChildren() {
        return children;
    }

    public void setChildren(List<ClassifyDto> children) {
        this.children = children;
    }
}
