package org.solvera.components.payment.gateway;

import org.solvera.components.payment.order.PaymentOrderBean;

/** Stand-in for a payment channel's gateway: takes a payment order and answers the trade. */
public interface IPaymentGateway {
    TradeResult pay(PaymentOrderBean order, String payChannel);
}
