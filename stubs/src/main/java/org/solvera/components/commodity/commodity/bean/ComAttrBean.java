/*
 * The stub service matches both fields exactly.
 */
package org.solvera.components.commodity.commodity.bean;

/** Stand-in for the platform's attribute value of a commodity. */
public class ComAttrBean {
    private String attrId;
    private String attrValue;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
