package org.solvera.components.payment.gateway;

/** Stand-in for a payment gateway's answer: trade status, and for a paid trade its code, payer and amount. */
public class TradeResult {
    public static final String TRADE_SUCCESS = "TRADE_SUCCESS";
    public static final String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";

    private final String tradeStatus;
    private final String tradeNo;
    private final String buyer;
    private final String totalFee;

    public TradeResult(String tradeStatus, String tradeNo, String buyer, String totalFee) {
        this.tradeStatus = tradeStatus;
        this.tradeNo = tradeNo;
        this.buyer = buyer;
        this.totalFee = totalFee;
    }

    public boolean isPaid() {
        return TRADE_SUCCESS.equals(tradeStatus);
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
