/*
 * Handles a user's favorites, which the doc comments also call shopping-cart entries. Each handler
 * reads the IAuthenticatedUser stored in the session under LOGIN_PLUGIN_SESSION_NAME and uses its
 * entity ID as the owner. That overwrites any user id bound from the request. Adding a favorite
 * also asks the commodity service to update that commodity's mark time. Deletion first filters the
 * requested ids against the user's own favorites. Results go into the Model, and the handlers
 * return an empty view name.
 */
package org.solvera.solutions.klxelearning.web.ecommercial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;
import org.solvera.components.commodity.favorite.service.IFavoriteService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/portal/favorite")
@Controller(value = "org.solvera.solutions.klxelearning.web.ecommercial.FavoriteController")
public class FavoriteController {

    @Autowired
    @Qualifier("org.solvera.components.commodity.favorite.service.impl.FavoriteServiceImpl")
    IFavoriteService favoriteService;

    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
    private ICommodityService commodityService;


    /**
     * 添加收藏/购物车
     */
    @RequestMapping(value = "/addFavorite",method = RequestMethod.GET)
    public String addFavorite(FavoriteBean favorite, Model model, HttpServletRequest request)throws Exception{
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // Owner and time are set after binding, so values the client sends for these fields are
        // discarded.
        favorite.setFavoriteUserId(authUser.getEntityID());
        favorite.setFavoriteTime(new Date());
        favoriteService.addFavorite(favorite);
        //添加收藏更新商品收藏信息
        commodityService.updateCommodityMarkTime(favorite.getCommodityId());
        return "";
    }

    /**
     * 批量删除收藏/购物车
     */
    @RequestMapping(value = "/deleteFavorite",method = RequestMethod.GET)
    public String deleteFavorite(String[] favoriteIds,Model model, HttpServletRequest request) throws Exception{
        //只删除当前用户自己的收藏
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        if(authUser!=null && favoriteIds!=null){
            FavoriteQuery favoriteQuery = new FavoriteQuery();
            favoriteQuery.setQueryFavoriteUserId(authUser.getEntityID());
            // The filter below can only keep ids found in this lookup, so the query sets page size
            // -1 for the user's favorite list.
            favoriteQuery.setPageSize(-1);
            List<String> ownIds = favoriteService.findFavoriteList(favoriteQuery).stream().map(FavoriteBean::getFavoriteId).collect(Collectors.toList());
            // Ids the user does not own are dropped silently. For example, a request for [a, b]
            // where only a is owned deletes only a. If nothing matches, an empty array is passed
            // on.
            favoriteService.deleteFavorite(Arrays.stream(favoriteIds).filter(ownIds::contains).toArray(String[]::new));
        }
        return "";
    }

    /**
     * 查询是否收藏
     */
    @RequestMapping(value = "/findFavoriteByCommodityIdOrUserId",method = RequestMethod.GET)
    public String findFavoriteByCommodityIdOrUserId(FavoriteQuery favoriteQuery, Model model,HttpServletRequest request)throws Exception{
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        favoriteQuery.setQueryFavoriteUserId(authUser.getEntityID());
        // isFavorite is true when the service returns a record for the session user and the bound
        // query, otherwise false.
        model.addAttribute("isFavorite",(favoriteService.findFavoriteByCommodityIdOrUserId(favoriteQuery)!=null));
        return "";
    }

    @RequestMapping(value = "/findShoppingCartList",method = RequestMethod.GET)
    public String findShoppingCartList(FavoriteQuery favoriteQuery, Model model,HttpServletRequest request)throws Exception{
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // The user filter is overwritten, so only the session user's entries are listed.
        favoriteQuery.setQueryFavoriteUserId(authUser.getEntityID());
        model.addAttribute("cartList",favoriteService.findFavoriteList(favoriteQuery));
        return "";
    }
}
