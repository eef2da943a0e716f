package org.solvera.components.payment.paymentconfig.bean;

/** Stand-in for the platform's payment config. */
public class PaymentMainBean {
    private String paymentId;
    private String paymentName;
    private String payChannel;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
