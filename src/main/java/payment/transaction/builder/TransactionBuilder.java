/*
 * Builds a payment transaction request for a TransactionType fixed at construction. configureRules
 * registers the required fields per type, and withAmount and withPaymentData set the inputs.
 * executeWith validates the builder, then hands it to manageTransaction on the gateway for the
 * given config name, which returns the PaymentTransaction. The getters expose the fields to
 * whatever receives the builder.
 */
package payment.transaction.builder;

import com.global.api.entities.enums.b0_2;
import com.global.api.ServicesContainer;
import com.global.api.entities.enums.TransactionModifier;
import com.global.api.entities.enums.TransactionType;

import payment.transaction.model.CustomerDetails;
import payment.transaction.model.PaymentTransaction;
import payment.transaction.model.ReceiptInfo;
import payment.transaction.model.RefundRequestBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;

import com.global.api.paymentMethods.CreditCardData;
import com.global.api.paymentMethods.IPaymentMethod;
import com.global.api.paymentMethods.ITokenizable;
import jy.l_2;
import jy.m_2;

public class TransactionBuilder extends BaseTransactionBuilder<PaymentTransaction> {

    private BigDecimal amount;

    private RefundRequestBuilder cardData;

    private m_2 accountType;
    private b0_2 paymentMethod;

    private String typeName;

    private String reference;

    private BigDecimal cashback;

    private String orderId;

    private ArrayList<ReceiptInfo> documents;

    private String customerId;

    private String description;

    private String token;

    /**
     * paymentData starts null, and the Capture, Edit, Hold and Release rule requires it, so those
     * types need withPaymentData before executing.
     */
    public TransactionBuilder(TransactionType type) {
        super(type, null);
    }

    /**
     * Called from ApiRequestBuilder's constructor before transactionType and paymentData are
     * assigned. It therefore reads no fields and only registers rules, each keyed by type through
     * validator.of.
     */
    @Override
    public void configureRules() {
        // Capture, Edit, Hold and Release share one rule on paymentData.
        validator.of(EnumSet.of(TransactionType.Capture, TransactionType.Edit, TransactionType.Hold, TransactionType.Release))
            .check("paymentData")
            .isNotNull();

        // Scoped by with to the LevelII modifier; level starts as None in BaseTransactionBuilder.
        validator.of(TransactionType.Edit)
            .with(TransactionModifier.LevelII)
            .check("taxType")
            .isNotNull();

        // For Refund, currency is required only when amount is not null, so a refund with no
        // amount set skips the currency check.
        validator.of(TransactionType.Refund)
            .when("amount")
            .isNotNull()
            .check("currency")
            .isNotNull();

        // VerifySignature needs all four values non-null together.
        validator.of(TransactionType.VerifySignature)
            .check("payerAuthenticationResponse")
            .isNotNull()
            .check("amount")
            .isNotNull()
            .check("currency")
            .isNotNull()
            .check("orderId")
            .isNotNull();

        // TokenDelete and TokenUpdate get two paymentMethod rules: one ends with l() and one
        // checks against ITokenizable.
        validator.of(EnumSet.of(TransactionType.TokenDelete, TransactionType.TokenUpdate))
            .check("paymentMethod")
            .isNotNull()
            .check("paymentMethod")
            .isInstanceOf(ITokenizable.class);

        // TokenUpdate also gets this third paymentMethod rule, checked against CreditCardData.
        validator.of(EnumSet.of(TransactionType.TokenUpdate))
            .check("paymentMethod")
            .isInstanceOf(CreditCardData.class);

        // PayByLinkUpdate chains five not-null checks, amount among them.
        validator.of(TransactionType.PayByLinkUpdate)
            .check("amount")
            .isNotNull()
            .check("payLinkData")
            .isNotNull()
            .check("usageMode")
            .isNotNull()
            .check("usageLimit")
            .isNotNull()
            .check("type")
            .isNotNull();
    }

    /**
     * super.executeWith runs the validator over this builder before any gateway is reached, and
     * its null return is discarded. The gateway is looked up by configName on each call.
     */
    @Override
    public PaymentTransaction executeWith(String configName) {
        super.executeWith(configName);
        return ServicesContainer.getInstance().getGateway(configName).manageTransaction(this);

    }

    public BigDecimal getAmount() {
        return amount;
    }

    public m_2 getAccountType() {
        return accountType;
    }

    public String getReference() {
        return reference;
    }

    public RefundRequestBuilder getCardData() {
        return this.cardData;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public ArrayList<ReceiptInfo> getDocuments() {
        return documents;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    public String getOrderId() {
        return orderId;
    }

    public CustomerDetails getTokenData() {
        return null;
    }

    public b0_2 getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Returns d() of paymentData when that is an l_2; any other IPaymentMethod, or null, gives
     * null.
     */
    public String getIssuerId() {
        if (this.paymentData instanceof l_2) {
            return ((l_2) this.paymentData).d();
        }
        return null;
    }

    /**
     * Returns this so calls chain; amount is checked by the Refund, VerifySignature and
     * PayByLinkUpdate rules.
     */
    public TransactionBuilder withAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    /**
     * token changes only for an l_2. So after withPaymentData(anL2) and then
     * withPaymentData(otherCard), token still holds the first value's c() result.
     */
    public TransactionBuilder withPaymentData(IPaymentMethod data) {
        this.paymentData = data;
        if (this.paymentData instanceof l_2) {
            token = ((l_2)paymentData).c();
        }
        return this;
    }
}
