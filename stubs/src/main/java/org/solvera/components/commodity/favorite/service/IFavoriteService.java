package org.solvera.components.commodity.favorite.service;

import java.util.List;

import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;

/** Stand-in for the platform's favourite service. */
public interface IFavoriteService {
    void addFavorite(FavoriteBean favorite);

    void deleteFavorite(String[] favoriteIds);

    FavoriteBean findFavoriteByCommodityIdOrUserId(FavoriteQuery query);

    List<FavoriteBean> findFavoriteList(FavoriteQuery query);
}
