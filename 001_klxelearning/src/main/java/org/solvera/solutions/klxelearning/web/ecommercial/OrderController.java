/*
 * Creates and reads orders for the logged-in user. createOrder parses the JSON commodity list and
 * reloads each commodity's name and price from the commodity service. It saves a JSON snapshot of
 * each commodity as an attachment, sums the prices into the order total and stores the order. For
 * orders that come from the cart, it also removes the user's own cart entries through
 * ShoppingCartController.ownCartIds. Reading and deleting go through findOwnOrder, which returns
 * an order only when its userId equals the session user's entity ID. Deletion sets isDelete to 5,
 * while listing filters on isDelete 1, the value new orders get.
 */
package org.solvera.solutions.klxelearning.web.ecommercial;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.commodity.shoppingcart.service.IShoppingCartService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderCommodityBean;
import org.solvera.components.order.order.bean.OrderQuery;
import org.solvera.components.order.order.service.IOrderService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.core.web.GoTo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/portal/order")
@Controller(value = "org.solvera.solutions.klxelearning.web.ecommercial.OrderController")
public class OrderController {

    @Autowired
    @Qualifier("org.solvera.components.order.order.service.impl.OrderServiceImpl")
    IOrderService orderService;
    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
    private ICommodityService commodityService;
    @Autowired
    @Qualifier("org.solvera.components.commodity.shoppingcart.service.impl.ShoppingCartServiceImpl")
    IShoppingCartService shoppingCartService;
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;
    @RequestMapping(value = "/toOrderForm")
    public String toOrderForm(Model model, HttpServletRequest request) throws Exception{
        return new GoTo(this).sendPage("shopping/order-form.ftl");
    }

    /**
     * 创建订单
     */
    @RequestMapping(value = "/createOrder")
    public String createOrder(OrderBean orderBean, Model model,HttpServletRequest request) throws Exception{
        // commodityListStr is a JSON array of OrderCommodityBean. When it is null or empty, the
        // bound commodityList is used as it is.
        if(orderBean.getCommodityListStr()!=null&&!orderBean.getCommodityListStr().isEmpty()){
            orderBean.setCommodityList(JSONUtils.strToObjList(orderBean.getCommodityListStr(),OrderCommodityBean.class));
        }
        BigDecimal commodityPriceNum = new BigDecimal(0);
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // Name and price come from the stored commodity, not from the request. For example, two
        // items priced 10.00 and 5.50 give an orderPrice of 15.50. Each item's price is added
        // once, with no quantity factor.
        for(OrderCommodityBean orderCommodity : orderBean.getCommodityList()) {
            CommodityBean commodity = commodityService.findCommodityAttrById(orderCommodity.getCommodityId());
            orderCommodity.setCommodityName(commodity.getCommodityName());
            orderCommodity.setCommodityPrice(commodity.getCommodityPrice());
            // The commodity's current state is serialized into a new attachment whose id goes on
            // the item as its snapshot. The order therefore keeps what the commodity looked like
            // when it was ordered.
            AttachmentBean ab = new AttachmentBean();
            ab.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
            ab.setUploaduserid(authUser.getEntityID());
            attachmentService.saveAttachmentJson(ab, JSONUtils.objToJson(commodity));
            orderCommodity.setCommoditySnapshot(ab.getAttachid());
            commodityPriceNum = commodityPriceNum.add(orderCommodity.getCommodityPrice());
        }
        orderBean.setOrderPrice(commodityPriceNum);
        orderBean.setUserId(authUser.getEntityID());
        // New orders start with orderState 1 and isDelete 1. findOrderList returns only orders
        // whose isDelete is 1.
        orderBean.setOrderState(1);
        orderBean.setIsDelete(1);
        orderBean.setCreateTime(new Date());
        orderService.addOrder(orderBean);
        //如果是购物车来源需要删除购物车（只删当前用户自己的）
        if(Integer.valueOf(2).equals(orderBean.getBuyChannel())){
            shoppingCartService.deleteShoppingCart(ShoppingCartController.ownCartIds(shoppingCartService, request, orderBean.getShoppingCartIds()));
        }

        model.addAttribute("order",orderBean);
        return "";
    }
    @RequestMapping(value = "/findOrderById")
    public String findOrderById(String orderId,Model model,HttpServletRequest request)throws Exception{
        model.addAttribute("order",findOwnOrder(orderId, request));
        return "";
    }

    @RequestMapping(value = "/deleteOrderById",method = RequestMethod.GET)
    public void deleteOrderById(String orderId,Model model,HttpServletRequest request)throws Exception{
        OrderBean order = new OrderBean();
        order.setOrderId(orderId);
        order.setIsDelete(5);
        // The ownership check runs first, and && short-circuits. updateOrder is therefore skipped
        // for another user's order, an unknown id, or no session user. state is true only when
        // updateOrder returns more than 0.
        model.addAttribute("state",(findOwnOrder(orderId, request)!=null && orderService.updateOrder(order)>0));
    }

    /**
     * 当前用户自己的订单，不是其订单或未登录时为null
     */
    private OrderBean findOwnOrder(String orderId, HttpServletRequest request){
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        OrderBean order = orderService.findOrderById(orderId);
        // A missing order, a missing session user and a different owner all give null, so callers
        // treat these cases alike.
        return (authUser!=null && order!=null && authUser.getEntityID().equals(order.getUserId())) ? order : null;
    }

    @RequestMapping(value = "/findOrderList",method = RequestMethod.GET)
    public String findOrderList(OrderQuery orderQuery,Model model,HttpServletRequest request)throws Exception{
        IAuthenticatedUser authUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // The user and isDelete filters are overwritten after binding. Only the session user's
        // orders with isDelete 1 are listed.
        orderQuery.setQueryUserId(authUser.getEntityID());
        orderQuery.setQueryIsDelete(1);
        model.addAttribute("orderList",orderService.findOrderList(orderQuery));
        return "";
    }
}
