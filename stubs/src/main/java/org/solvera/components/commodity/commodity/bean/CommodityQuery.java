/*
 * Plain properties; the stub service ignores queryCommodityAttrStr. It matches queryCommodityAttr
 * and needs queryCommodityAttrStrCount of those values to match.
 */
package org.solvera.components.commodity.commodity.bean;

import java.util.List;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's commodity query. */
public class CommodityQuery extends PageQuery {
    private Integer queryCommodityState;
    private String queryCommodityAttrStr;
    private List<ComAttrBean> queryCommodityAttr;
    private int queryCommodityAttrStrCount;
    private String[] commodityIds;

    public Integer getQueryCommodityState() {
        return queryCommodityState;
    }

    public void setQueryCommodityState(Integer queryCommodityState) {
        this.queryCommodityState = queryCommodityState;
    }

    public String getQueryCommodityAttrStr() {
        return queryCommodityAttrStr;
    }

    public void setQueryCommodityAttrStr(String queryCommodityAttrStr) {
        this.queryCommodityAttrStr = queryCommodityAttrStr;
    }

    public List<ComAttrBean> getQueryCommodityAttr() {
        return queryCommodityAttr;
    }

    public void setQueryCommodityAttr(List<ComAttrBean> queryCommodityAttr) {
        this.queryCommodityAttr = queryCommodityAttr;
    }

    public int getQueryCommodityAttrStrCount() {
        return queryCommodityAttrStrCount;
    }

    public void setQueryCommodityAttrStrCount(int queryCommodityAttrStrCount) {
        this.queryCommodityAttrStrCount = queryCommodityAttrStrCount;
    }

    public String[] getCommodityIds() {
        return commodityIds;
    }

    public void setCommodityIds(String[] commodityIds) {
        this.commodityIds = commodityIds;
    }
}
