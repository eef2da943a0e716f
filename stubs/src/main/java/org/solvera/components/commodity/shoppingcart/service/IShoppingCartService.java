package org.solvera.components.commodity.shoppingcart.service;

import java.util.List;

import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;

/** Stand-in for the platform's shopping cart service. */
public interface IShoppingCartService {
    ShoppingCartBean findCartByCommodityIdOrUserId(ShoppingCartQuery query);

    void addShoppingCart(ShoppingCartBean shoppingCart);

    void deleteShoppingCart(String[] shoppingCartIds);

    List<ShoppingCartBean> findShoppingCartList(ShoppingCartQuery query);

    List<CommodityBean> findCreateOrderList(String[] shoppingCartIds);
}
