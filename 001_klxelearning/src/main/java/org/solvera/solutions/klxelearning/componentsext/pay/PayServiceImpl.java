/*
 * Adapts platform orders for the payment module and applies the result of a payment. The two
 * lookup methods turn an order into a payment bean with order number, amount and a comma-joined
 * commodity name used as both subject and body. updateBusinessOrderStatus marks the order paid and
 * records channel, payer, time and third-party id. Then, for each commodity, it refreshes the buy
 * time and notifies CommodityObservable listeners with a resource-to-user map so access can be
 * granted.
 */
package org.solvera.solutions.klxelearning.componentsext.pay;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.commodity.observable.CommodityObservable;
import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderCommodityBean;
import org.solvera.components.payment.order.PaymentOrderBean;
import org.solvera.components.payment.order.service.IOrderService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.solutions.klxelearning.componentsext.pay.PayServiceImpl")
public class PayServiceImpl implements IOrderService {
    @Autowired
    @Qualifier("org.solvera.components.order.order.service.impl.OrderServiceImpl")
    org.solvera.components.order.order.service.IOrderService orderService;
    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
    ICommodityService commodityService;

    @Autowired
    @Qualifier("org.solvera.components.commodity.observable.CommodityObservable")
    CommodityObservable commodityObservable;

    @Override
    public PaymentOrderBean getOrderInfo(String orderId) {
        OrderBean orderInfo = orderService.findOrderById(orderId);
        PaymentOrderBean paymentOrder = new PaymentOrderBean();
        paymentOrder.setOut_trade_no(orderInfo.getOrderNumber());
        // ROUND_UP rounds away from zero at two decimals: 19.991 becomes "20.00" and 19.9 becomes
        // "19.90".
        paymentOrder.setTotal_fee(orderInfo.getOrderPrice().setScale(2,BigDecimal.ROUND_UP).toString());
        String commodityName = "";
        for (OrderCommodityBean bean:orderInfo.getCommodityList()) {
            commodityName += bean.getCommodityName()+",";
        }
        // Drops the trailing comma, so "A,B," becomes "A,B". With an empty commodity list the
        // string is empty, length minus one is -1, and substring throws
        // StringIndexOutOfBoundsException.
        commodityName = commodityName.substring(0,commodityName.length()-1);
        paymentOrder.setSubject(commodityName);
        paymentOrder.setBody(commodityName);
        return paymentOrder;
    }

    @Override
    public PaymentOrderBean getOrderInfoByOrderNumber(String orderNumber) {
        OrderBean orderInfo = orderService.findOrderByOrderNum(orderNumber);
        PaymentOrderBean orderBean = new PaymentOrderBean();
        orderBean.setOut_trade_no(orderInfo.getOrderNumber());
        orderBean.setTotal_fee(orderInfo.getOrderPrice().setScale(2,BigDecimal.ROUND_UP).toString());
        String commodityName = "";
        for (OrderCommodityBean bean : orderInfo.getCommodityList()) {
            commodityName += bean.getCommodityName()+",";
        }
        commodityName = commodityName.substring(0,commodityName.length()-1);
        orderBean.setSubject(commodityName);
        orderBean.setBody(commodityName);
        return orderBean;
    }

    @Override
    public boolean updateBusinessOrderStatus(String orderNumber, String pay_orderID, String payChannel, String buyUser, String trade_status) {
        OrderBean orderInfo = orderService.findOrderByOrderNum(orderNumber);
        // A fresh bean carries only the id and the payment fields, rather than editing the loaded
        // order.
        OrderBean order = new OrderBean();
        order.setOrderId(orderInfo.getOrderId());
        order.setOrderState(5);
        order.setPayWay("online");
        order.setPayChannel(payChannel);
        order.setPayAccount(buyUser);
        order.setPayTime(new Date());
        order.setThirdPartyCode(pay_orderID);
        orderService.updateOrder(order);

        //根据消费的商品情况，进行权限分配
        for (OrderCommodityBean bean : orderInfo.getCommodityList()) {
            commodityService.updateCommodityBuyTime(bean.getCommodityId());

            // A new map per commodity means listeners get one notification per commodity. Each
            // entry maps resource id to the buyer's user id, and repeated resource ids collapse
            // into one entry.
            Map<String,String>map = new HashMap<> ();
            //根据商品id获取资源列表
            List<ComResRelBean> comResList = commodityService.findComResRelListByCommodityId(bean.getCommodityId());
            //通知资源接口授权
            for (ComResRelBean comRes : comResList) {
                map.put(comRes.getResourceId(),orderInfo.getUserId());
            }
            commodityObservable.notifyListeners(map);
        }
        // Returns true whenever no exception was thrown along the way.
        return true;
    }
}
