package org.solvera.components.payment.paymentconfig.service;

import java.util.List;

import org.solvera.components.payment.paymentconfig.bean.PaymentMainBean;
import org.solvera.components.payment.paymentconfig.bean.PaymentMainQuery;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded payment configs, paged. */
@Service("org.solvera.components.payment.paymentconfig.service.PaymentMainServiceImpl")
public class PaymentMainServiceImpl implements IPaymentMainService {
    @Autowired
    private SeedData seed;

    @Override
    public List<PaymentMainBean> findPaymentMainList(PaymentMainQuery query) {
        return query.page(seed.paymentMains);
    }
}
