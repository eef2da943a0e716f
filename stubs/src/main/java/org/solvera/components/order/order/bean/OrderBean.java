package org.solvera.components.order.order.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** Stand-in for the platform's order. commodityListStr and shoppingCartIds are the create form's fields. */
public class OrderBean {
    private String orderId;
    private String orderNumber;
    private String userId;
    private BigDecimal orderPrice;
    private Integer orderState;
    private Integer isDelete;
    private Date createTime;
    private Integer buyChannel;
    private String payWay;
    private String payChannel;
    private String payAccount;
    private Date payTime;
    private String thirdPartyCode;
    private List<OrderCommodityBean> commodityList;
    private String commodityListStr;
    private String[] shoppingCartIds;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getBuyChannel() {
        return buyChannel;
    }

    public void setBuyChannel(Integer buyChannel) {
        this.buyChannel = buyChannel;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public List<OrderCommodityBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<OrderCommodityBean> commodityList) {
        this.commodityList = commodityList;
    }

    public String getCommodityListStr() {
        return commodityListStr;
    }

    public void setCommodityListStr(String commodityListStr) {
        this.commodityListStr = commodityListStr;
    }

    public String[] getShoppingCartIds() {
        return shoppingCartIds;
    }

    public void setShoppingCartIds(String[] shoppingCartIds) {
        this.shoppingCartIds = shoppingCartIds;
    }
}
