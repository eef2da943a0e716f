/*
 * Serves the payment pages. Two GET handlers forward to FreeMarker templates through GoTo, and
 * findPaymentMainList looks up payment configurations using the bound query.
 */
package org.solvera.solutions.klxelearning.web.ecommercial;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.payment.paymentconfig.bean.PaymentMainBean;
import org.solvera.components.payment.paymentconfig.bean.PaymentMainQuery;
import org.solvera.components.payment.paymentconfig.service.IPaymentMainService;
import org.solvera.core.web.GoTo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/portal/pay")
@Controller(value = "org.solvera.solutions.klxelearning.web.ecommercial.PayController")
public class PayController {
    @Autowired
    @Qualifier("org.solvera.components.payment.paymentconfig.service.PaymentMainServiceImpl")
    private IPaymentMainService paymentMainService;

    /**
     * 查询支付配置列表
     *
     * @param query
     */
    @RequestMapping(value = "/findPaymentMainList", method = RequestMethod.GET)
    public String findList(PaymentMainQuery query, HttpServletRequest request,Model model) throws Exception {
        // The result is stored on the query object rather than added to the Model directly. As an
        // unannotated handler argument, the query is itself exposed as a model attribute by Spring
        // MVC.
        List<PaymentMainBean> resultList = paymentMainService.findPaymentMainList(query);
        query.setResultList(resultList);
        return "";
    }
    @RequestMapping(value = "/toPayment",method = RequestMethod.GET)
    public String toPayment(Model model, HttpServletRequest request) throws Exception{
        return new GoTo(this).sendPage("shopping/payment-page.ftl");
    }
    @RequestMapping(value = "/toSuccessfully",method = RequestMethod.GET)
    public String toSuccessfully(Model model, HttpServletRequest request) throws Exception{
        return new GoTo(this).sendPage("shopping/successfully.ftl");
    }
}
