/*
 * Collects refund request fields through chained with-methods that each store one argument and
 * return this builder; repeated calls overwrite, and nothing is validated. Only the terminal code
 * can be read back, through getTerminalCode.
 */
package payment.transaction.model;

import java.math.BigDecimal;

import com.global.api.paymentMethods.IPaymentMethod;

public class RefundRequestBuilder {
    private String terminalCode;
    private String notes;
    private String merchantName;
    private String countryName;
    private String currency;
    /**
     * Total and fee are separate BigDecimal fields; nothing here adds or compares them, so a fee
     * larger than the total is not rejected.
     */
    private BigDecimal amountTotal;
    private BigDecimal feeAmount;
    private String reference;

    private String sessionToken;
    /**
     * Held as IPaymentMethod, so any payment method type can be attached.
     */
    private IPaymentMethod paymentCard;

    /**
     * Returns null until withTerminalCode is called.
     */
    public String getTerminalCode() {
        return terminalCode;
    }

    public RefundRequestBuilder withAmountTotal(BigDecimal amountTotal) {
        this.amountTotal = amountTotal;
        return this;
    }

    public RefundRequestBuilder withReference(String reference){
        this.reference = reference;
        return this;
    }

    public RefundRequestBuilder withCurrency(String currency){
        this.currency = currency;
        return this;
    }


    public RefundRequestBuilder withMerchantName(String merchantName){
        this.merchantName = merchantName;
        return this;
    }

    public RefundRequestBuilder withTerminalCode(String terminalCode){
        this.terminalCode = terminalCode;
        return this;
    }
    /**
     * The token string is stored as given; no expiry or format check is made.
     */
    public RefundRequestBuilder withSessionToken(String sessionToken){
        this.sessionToken = sessionToken;
        return this;
    }

    public RefundRequestBuilder withPaymentCard(IPaymentMethod card){
        this.paymentCard = card;
        return this;
    }

    public RefundRequestBuilder withNotes(String notes){
        this.notes = notes;
        return this;
    }

    public RefundRequestBuilder withFeeAmount(BigDecimal feeAmount){
        this.feeAmount = feeAmount;
        return this;
    }

    public RefundRequestBuilder withCountryName(String countryName){
        this.countryName = countryName;
        return this;
    }
}
