package org.solvera.components.commodity.comtype.bean;

import java.util.List;

/** Stand-in for the platform's commodity type attribute; isSearch marks the searchable ones. */
public class TypeAttrBean {
    private String attrId;
    private String attrName;
    private List<String> attrValues;
    private Integer isSearch;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public List<String> getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(List<String> attrValues) {
        this.attrValues = attrValues;
    }

    public Integer getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(Integer isSearch) {
        this.isSearch = isSearch;
    }
}
