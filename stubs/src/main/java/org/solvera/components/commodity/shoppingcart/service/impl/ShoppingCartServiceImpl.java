package org.solvera.components.commodity.shoppingcart.service.impl;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;
import org.solvera.components.commodity.shoppingcart.service.IShoppingCartService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded cart rows; a query matches on each of user and commodity that it sets. */
@Service("org.solvera.components.commodity.shoppingcart.service.impl.ShoppingCartServiceImpl")
public class ShoppingCartServiceImpl implements IShoppingCartService {
    @Autowired
    private SeedData seed;

    @Override
    public ShoppingCartBean findCartByCommodityIdOrUserId(ShoppingCartQuery query) {
        return matches(query).stream().findFirst().orElse(null);
    }

    @Override
    public void addShoppingCart(ShoppingCartBean shoppingCart) {
        shoppingCart.setShoppingCartId(UUID.randomUUID().toString());
        seed.shoppingCarts.add(shoppingCart);
    }

    @Override
    public void deleteShoppingCart(String[] shoppingCartIds) {
        if (shoppingCartIds != null) {
            seed.shoppingCarts.removeIf(s -> Arrays.asList(shoppingCartIds).contains(s.getShoppingCartId()));
        }
    }

    /** The matches, paged, each with its commodity's name. */
    @Override
    public List<ShoppingCartBean> findShoppingCartList(ShoppingCartQuery query) {
        List<ShoppingCartBean> page = query.page(matches(query));
        page.forEach(s -> seed.commodities.stream().filter(c -> c.getCommodityId().equals(s.getCommodityId()))
                .findFirst().ifPresent(c -> s.setCommodityName(c.getCommodityName())));
        return page;
    }

    /** The commodities of those cart rows, in the cart's order. */
    @Override
    public List<CommodityBean> findCreateOrderList(String[] shoppingCartIds) {
        List<String> ids = shoppingCartIds == null ? List.of() : Arrays.asList(shoppingCartIds);
        return seed.shoppingCarts.stream().filter(s -> ids.contains(s.getShoppingCartId()))
                .flatMap(s -> seed.commodities.stream().filter(c -> c.getCommodityId().equals(s.getCommodityId())))
                .collect(Collectors.toList());
    }

    private List<ShoppingCartBean> matches(ShoppingCartQuery query) {
        return seed.shoppingCarts.stream()
                .filter(s -> query.getQueryBuyUserId() == null || query.getQueryBuyUserId().equals(s.getBuyUserId()))
                .filter(s -> query.getQueryCommodityId() == null || query.getQueryCommodityId().equals(s.getCommodityId()))
                .collect(Collectors.toList());
    }
}
