/*
 * Manages the logged-in user's shopping cart. The user comes from the session attribute
 * LOGIN_PLUGIN_SESSION_NAME and replaces any buyer id bound from the request. Adding is skipped
 * when the user already has an entry for that commodity. The package-level helper ownCartIds keeps
 * only the cart ids belonging to the session user. Deletion here uses it, and so does
 * OrderController when an order is created from the cart. Other handlers forward to a template or
 * put service results into the Model.
 */
package org.solvera.solutions.klxelearning.web.ecommercial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;
import org.solvera.components.commodity.shoppingcart.service.IShoppingCartService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.core.web.GoTo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/portal/shoppingcart")
@Controller(value = "org.solvera.solutions.klxelearning.web.ecommercial.ShoppingCartController")
public class ShoppingCartController {

    @Autowired
    @Qualifier("org.solvera.components.commodity.shoppingcart.service.impl.ShoppingCartServiceImpl")
    IShoppingCartService shoppingCartService;

    @RequestMapping(value = "/shoppingCart",method = RequestMethod.GET)
    public String shoppingCart(Model model, HttpServletRequest request) throws Exception{
        return new GoTo(this).sendPage("shopping/shopping-cart.ftl");
    }
    /**
     * 加入购物车（收藏）
     */
    @RequestMapping(value = "/addShoppingCart",method = RequestMethod.GET)
    public String addShoppingCart(ShoppingCartBean shoppingCart, Model model, HttpServletRequest request)throws Exception{
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // Buyer and time are set after binding. The duplicate check below then uses this buyer and
        // the bound commodity id.
        shoppingCart.setBuyUserId(authUser.getEntityID());
        shoppingCart.setAddTime(new Date());
        ShoppingCartQuery shoppingCartQuery = new ShoppingCartQuery();
        shoppingCartQuery.setQueryBuyUserId(shoppingCart.getBuyUserId());
        shoppingCartQuery.setQueryCommodityId(shoppingCart.getCommodityId());
        ShoppingCartBean cartBean = shoppingCartService.findCartByCommodityIdOrUserId(shoppingCartQuery);
        // If an entry already exists the request does nothing, so adding the same commodity twice
        // leaves one entry.
        if(cartBean==null) {
            shoppingCartService.addShoppingCart(shoppingCart);
        }
        return "";
    }
    /**
     * 删除购物车
     */
    @RequestMapping(value = "/deleteShoppingCart",method = RequestMethod.GET)
    public void deleteShoppingCart(String[] shoppingCartIds,Model model, HttpServletRequest request) throws Exception{
        // Only ids that ownCartIds confirms as the session user's are deleted.
        shoppingCartService.deleteShoppingCart(ownCartIds(shoppingCartService, request, shoppingCartIds));
    }

    /**
     * 所给购物车id中属于当前用户的那些，未登录时为空
     */
    static String[] ownCartIds(IShoppingCartService shoppingCartService, HttpServletRequest request, String[] shoppingCartIds){
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // No session user or no ids gives an empty array rather than null, so deleteShoppingCart
        // always receives an array.
        if(authUser==null || shoppingCartIds==null){
            return new String[0];
        }
        ShoppingCartQuery shoppingCartQuery = new ShoppingCartQuery();
        shoppingCartQuery.setQueryBuyUserId(authUser.getEntityID());
        // The filter below can only keep ids found in this lookup, so the query sets page size -1
        // for the user's cart list.
        shoppingCartQuery.setPageSize(-1);
        List<String> ownIds = shoppingCartService.findShoppingCartList(shoppingCartQuery).stream().map(ShoppingCartBean::getShoppingCartId).collect(Collectors.toList());
        // Keeps the requested order. For example, [c1, c9, c2] with owned ids {c1, c2} gives [c1,
        // c2].
        return Arrays.stream(shoppingCartIds).filter(ownIds::contains).toArray(String[]::new);
    }
    /**
     * 查询购物车列表
     */
    @RequestMapping(value = "/findShoppingCartList",method = RequestMethod.GET)
    public void findShoppingCartList(ShoppingCartQuery shoppingCartQuery, Model model,HttpServletRequest request)throws Exception{
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // The buyer filter is overwritten, so only the session user's cart is listed.
        shoppingCartQuery.setQueryBuyUserId(authUser.getEntityID());
        model.addAttribute("cartList",shoppingCartService.findShoppingCartList(shoppingCartQuery));
    }

    @RequestMapping(value = "/toOrderList",method = RequestMethod.GET)
    public String toOrderList(String[] shoppingCartIds,Model model,HttpServletRequest request)throws Exception{
        model.addAttribute("orderList",shoppingCartService.findCreateOrderList(shoppingCartIds));
        return "";
    }
}
