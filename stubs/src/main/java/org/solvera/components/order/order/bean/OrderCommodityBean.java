package org.solvera.components.order.order.bean;

import java.math.BigDecimal;

/** Stand-in for the platform's commodity line of an order; commoditySnapshot is the id of its JSON attachment. */
public class OrderCommodityBean {
    private String commodityId;
    private String commodityName;
    private BigDecimal commodityPrice;
    private String commoditySnapshot;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public BigDecimal getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(BigDecimal commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommoditySnapshot() {
        return commoditySnapshot;
    }

    public void setCommoditySnapshot(String commoditySnapshot) {
        this.commoditySnapshot = commoditySnapshot;
    }
}
