package org.solvera.components.commodity.favorite.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's favourite query. */
public class FavoriteQuery extends PageQuery {
    private String queryFavoriteUserId;
    private String queryCommodityId;

    public String getQueryFavoriteUserId() {
        return queryFavoriteUserId;
    }

    public void setQueryFavoriteUserId(String queryFavoriteUserId) {
        this.queryFavoriteUserId = queryFavoriteUserId;
    }

    public String getQueryCommodityId() {
        return queryCommodityId;
    }

    public void setQueryCommodityId(String queryCommodityId) {
        this.queryCommodityId = queryCommodityId;
    }
}
