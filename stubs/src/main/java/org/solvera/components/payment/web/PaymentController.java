package org.solvera.components.payment.web;

import org.solvera.components.payment.gateway.IPaymentGateway;
import org.solvera.components.payment.gateway.TradeResult;
import org.solvera.components.payment.order.PaymentOrderBean;
import org.solvera.components.payment.order.service.IOrderService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the platform's payment component: builds the payment order with the solution's
 * order service, hands it to the gateway and answers it with the trade status. A paid trade
 * whose amount matches the order is settled with the solution's order service.
 */
@Controller("org.solvera.components.payment.web.PaymentController")
@RequestMapping("/portal/payment")
public class PaymentController {
    @Autowired
    private IOrderService orderService;

    @Autowired
    private IPaymentGateway gateway;

    @RequestMapping(value = "/pay", method = RequestMethod.POST)
    public String pay(String orderId, String payChannel, Model model) {
        PaymentOrderBean paymentOrder = orderService.getOrderInfo(orderId);
        TradeResult trade = gateway.pay(paymentOrder, payChannel);
        if (trade.isPaid()) {
            String orderNumber = paymentOrder.getOut_trade_no();
            if (orderService.getOrderInfoByOrderNumber(orderNumber).getTotal_fee().equals(trade.getTotalFee())) {
                orderService.updateBusinessOrderStatus(orderNumber, trade.getTradeNo(), payChannel, trade.getBuyer(), trade.getTradeStatus());
            }
        }
        model.addAttribute("paymentOrder", paymentOrder);
        model.addAttribute("tradeStatus", trade.getTradeStatus());
        return "";
    }
}
