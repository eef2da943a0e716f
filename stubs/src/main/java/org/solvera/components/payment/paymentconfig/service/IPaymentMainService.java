package org.solvera.components.payment.paymentconfig.service;

import java.util.List;

import org.solvera.components.payment.paymentconfig.bean.PaymentMainBean;
import org.solvera.components.payment.paymentconfig.bean.PaymentMainQuery;

/** Stand-in for the platform's payment config service. */
public interface IPaymentMainService {
    List<PaymentMainBean> findPaymentMainList(PaymentMainQuery query);
}
