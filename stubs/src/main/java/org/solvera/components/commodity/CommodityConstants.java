package org.solvera.components.commodity;

/** Stand-in for the platform's commodity constants. */
public class CommodityConstants {
    /** TypeAttrBean.isSearch of an attribute the shop can search by. */
    public static final int TYPEATTR_IS_SEARCH_YES = 1;
    /** CommodityBean.commodityState of a commodity on the shelf (2 is off the shelf). */
    public static final int COMMODIFY_STATE_UP_AWAY = 1;
}
