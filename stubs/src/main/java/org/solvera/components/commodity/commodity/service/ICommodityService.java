/*
 * Stub: unknown ids give null, empty lists or no update.
 */
package org.solvera.components.commodity.commodity.service;

import java.util.List;

import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;

/** Stand-in for the platform's commodity service. */
public interface ICommodityService {
    List<CommodityBean> findCommodityList(CommodityQuery query);

    CommodityBean findCommodityAttrById(String commodityId);

    List<ComResRelBean> findComResRelListByCommodityId(String commodityId);

    List<CommodityBean> findCommodityListByLabelCode(String labelCode);

    void updateCommodityMarkTime(String commodityId);

    void updateCommodityBuyTime(String commodityId);
}
