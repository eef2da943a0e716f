package org.solvera.components.payment.order.service;

import org.solvera.components.payment.order.PaymentOrderBean;

/** Stand-in for the platform's payment hook: the business order service a solution supplies. */
public interface IOrderService {
    PaymentOrderBean getOrderInfo(String orderId);

    PaymentOrderBean getOrderInfoByOrderNumber(String orderNumber);

    boolean updateBusinessOrderStatus(String orderNumber, String pay_orderID, String payChannel, String buyUser, String trade_status);
}
