package org.solvera.components.commodity.favorite.service.impl;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;
import org.solvera.components.commodity.favorite.service.IFavoriteService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded favourites; a query matches on each of user and commodity that it sets. */
@Service("org.solvera.components.commodity.favorite.service.impl.FavoriteServiceImpl")
public class FavoriteServiceImpl implements IFavoriteService {
    @Autowired
    private SeedData seed;

    @Override
    public void addFavorite(FavoriteBean favorite) {
        favorite.setFavoriteId(UUID.randomUUID().toString());
        seed.favorites.add(favorite);
    }

    @Override
    public void deleteFavorite(String[] favoriteIds) {
        if (favoriteIds != null) {
            seed.favorites.removeIf(f -> Arrays.asList(favoriteIds).contains(f.getFavoriteId()));
        }
    }

    @Override
    public FavoriteBean findFavoriteByCommodityIdOrUserId(FavoriteQuery query) {
        return matches(query).stream().findFirst().orElse(null);
    }

    /** The matches, paged, each with its commodity's name. */
    @Override
    public List<FavoriteBean> findFavoriteList(FavoriteQuery query) {
        List<FavoriteBean> page = query.page(matches(query));
        page.forEach(f -> seed.commodities.stream().filter(c -> c.getCommodityId().equals(f.getCommodityId()))
                .findFirst().ifPresent(c -> f.setCommodityName(c.getCommodityName())));
        return page;
    }

    private List<FavoriteBean> matches(FavoriteQuery query) {
        return seed.favorites.stream()
                .filter(f -> query.getQueryFavoriteUserId() == null || query.getQueryFavoriteUserId().equals(f.getFavoriteUserId()))
                .filter(f -> query.getQueryCommodityId() == null || query.getQueryCommodityId().equals(f.getCommodityId()))
                .collect(Collectors.toList());
    }
}
