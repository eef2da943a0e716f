package org.solvera.components.payment.gateway;

import org.solvera.components.payment.order.PaymentOrderBean;
import org.springframework.stereotype.Component;

/** Stand-in gateway: no money moves here, so every trade stays waiting for the buyer to pay. */
@Component("org.solvera.components.payment.gateway.UnpaidGateway")
public class UnpaidGateway implements IPaymentGateway {
    @Override
    public TradeResult pay(PaymentOrderBean order, String payChannel) {
        return new TradeResult(TradeResult.WAIT_BUYER_PAY, null, null, null);
    }
}
