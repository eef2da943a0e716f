/*
 * Plain properties; the stub service selects relations by exact commodityId.
 */
package org.solvera.components.commodity.commodity.bean;

/** Stand-in for the platform's relation of a commodity to a resource it grants. */
public class ComResRelBean {
    private String commodityId;
    private String resourceId;
    private String resourceName;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
