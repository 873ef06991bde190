/*
 * Exposes seven private result fields through getters only; no setter or constructor argument is
 * declared, so each field starts as null.
 */
package payment.transaction.model;

import java.math.BigDecimal;

public class PaymentResult {

    /**
     * Boxed Integer, so a missing status reads as null, not 0; unboxing it into an int would
     * throw.
     */
    private Integer statusCode;
    private String responseMessage;
    private BigDecimal chargeAmount;
    private BigDecimal refundAmount;
    private String cardholderLabel;
    private String cardNumberMasked;
    private String authorisationId;
    
    public String getCardholderLabel() {
        return cardholderLabel;
    }

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getAuthorisationId() {
        return authorisationId;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }
}
