/*
 * Answers every call by streaming the shared SeedData lists in memory. The two update methods
 * stamp the current time on the seeded bean itself, so later finds see it, and an unknown id is
 * ignored.
 */
package org.solvera.components.commodity.commodity.service.impl;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.commodity.commodity.bean.ComAttrBean;
import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded commodities, their attribute values, labels and resource relations. */
@Service("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
public class CommodityServiceImpl implements ICommodityService {
    @Autowired
    private SeedData seed;

    /**
     * Those in the query's state, among commodityIds when given, and, when attribute values are
     * given, those carrying as many of them as queryCommodityAttrStrCount (so all of them); paged.
     */
    @Override
    public List<CommodityBean> findCommodityList(CommodityQuery query) {
        List<ComAttrBean> attrs = query.getQueryCommodityAttr();
        return query.page(seed.commodities.stream()
                .filter(c -> query.getQueryCommodityState() == null || query.getQueryCommodityState().equals(c.getCommodityState()))
                .filter(c -> query.getCommodityIds() == null || Arrays.asList(query.getCommodityIds()).contains(c.getCommodityId()))
                .filter(c -> attrs == null || attrs.isEmpty() || attrs.stream().filter(a -> c.getAttrList().stream().anyMatch(
                        v -> v.getAttrId().equals(a.getAttrId()) && v.getAttrValue().equals(a.getAttrValue()))).count() == query.getQueryCommodityAttrStrCount())
                .collect(Collectors.toList()));
    }

    /** A copy of the commodity with its classify, or null when there is none with that id. */
    @Override
    public CommodityBean findCommodityAttrById(String commodityId) {
        CommodityBean stored = find(commodityId);
        if (stored == null) {
            return null;
        }
        CommodityBean commodity = new CommodityBean();
        // Spring's copyProperties copies references, so the copy's lists are the seeded ones.
        BeanUtils.copyProperties(stored, commodity);
        seed.comClassifies.stream().filter(c -> c.getClassifyId().equals(stored.getClassifyId())).findFirst().ifPresent(commodity::setComClassifyBean);
        return commodity;
    }

    @Override
    public List<ComResRelBean> findComResRelListByCommodityId(String commodityId) {
        return seed.comResRels.stream().filter(r -> r.getCommodityId().equals(commodityId)).collect(Collectors.toList());
    }

    @Override
    public List<CommodityBean> findCommodityListByLabelCode(String labelCode) {
        return seed.commodities.stream().filter(c -> c.getLabelCodes().contains(labelCode)).collect(Collectors.toList());
    }

    @Override
    public void updateCommodityMarkTime(String commodityId) {
        CommodityBean stored = find(commodityId);
        if (stored != null) {
            stored.setMarkTime(new Date());
        }
    }

    @Override
    public void updateCommodityBuyTime(String commodityId) {
        CommodityBean stored = find(commodityId);
        if (stored != null) {
            stored.setBuyTime(new Date());
        }
    }

    private CommodityBean find(String commodityId) {
        return seed.commodities.stream().filter(c -> c.getCommodityId().equals(commodityId)).findFirst().orElse(null);
    }
}
