package org.solvera.components.payment.paymentconfig.bean;

import org.solvera.components.utils.bean.PageQuery;

/** Stand-in for the platform's payment config query. */
public class PaymentMainQuery extends PageQuery {
}
