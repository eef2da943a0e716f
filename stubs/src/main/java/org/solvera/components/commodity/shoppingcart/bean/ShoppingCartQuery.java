package org.solvera.components.commodity.shoppingcart.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's shopping cart query. */
public class ShoppingCartQuery extends PageQuery {
    private String queryBuyUserId;
    private String queryCommodityId;

    public String getQueryBuyUserId() {
        return queryBuyUserId;
    }

    public void setQueryBuyUserId(String queryBuyUserId) {
        this.queryBuyUserId = queryBuyUserId;
    }

    public String getQueryCommodityId() {
        return queryCommodityId;
    }

    public void setQueryCommodityId(String queryCommodityId) {
        this.queryCommodityId = queryCommodityId;
    }
}
