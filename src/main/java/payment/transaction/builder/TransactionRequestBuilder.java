/*
 * Collects reference data through chained with- setters. build() turns it into a
 * PaymentTransaction whose payment data is a new TransactionReference filled from these fields.
 */
package payment.transaction.builder;

import com.global.api.entities.enums.PaymentMethodType;

import payment.transaction.model.PaymentTransaction;

import java.math.BigDecimal;

import com.global.api.paymentMethods.IPaymentMethod;
import com.global.api.paymentMethods.TransactionReference;

/**
 * accountType defaults to Credit. Other fields stay null or false unless set, and only
 * reference, name, description, accountType and note have setters here.
 */
public class TransactionRequestBuilder {

    private String reference;

    private String name;

    private String merchantId;

    private String ticketReference;

    private PaymentMethodType accountType = PaymentMethodType.Credit;

    private String note;

    private String batchReference;

    private String description;

    private BigDecimal amount;

    private BigDecimal cashbackAmount;

    private String currency;

    private boolean isRecurring;

    private boolean isTokenised;

    private String code;

    private IPaymentMethod paymentData;

    /**
     * Each call makes a new TransactionReference and PaymentTransaction, so repeated builds return
     * distinct objects from the current field values.
     */
    public PaymentTransaction build() {
        // The local paymentData shadows the field of the same name, so the original payment method
        // is read as this.paymentData.
        TransactionReference paymentData = new TransactionReference();

        // Mapping: name sets the alternative payment type, reference the transaction id,
        // ticketReference the order id, merchantId the acquiring institution id, and
        // cashbackAmount the original approved amount.
        paymentData.setAlternativePaymentType(name);
        paymentData.setTransactionId(reference);
        paymentData.setAuthCode(code);
        // The alternative payment response is set to null on every build.
        paymentData.setAlternativePaymentResponse(null);
        paymentData.setOriginalAmount(amount);
        paymentData.setOriginalTransactionInfo(description);
        paymentData.setOriginalApprovedAmount(cashbackAmount);
        paymentData.setOriginalPaymentMethod(this.paymentData);
        paymentData.setAcquiringInstitutionId(merchantId);
        paymentData.setPaymentMethodType(accountType);
        paymentData.setOrderId(ticketReference);
        paymentData.setOriginalTransactionInfo(note);

        PaymentTransaction payment = new PaymentTransaction();
        payment.setPaymentData(paymentData);
        return payment;
    }

    /**
     * The with- setters accept any value, null included, and return this for chaining.
     */
    public TransactionRequestBuilder withReference(String reference) {
        this.reference = reference;
        return this;
    }

    public TransactionRequestBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public TransactionRequestBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Passing null replaces the Credit default with null, which build then copies into the payment
     * method type.
     */
    public TransactionRequestBuilder withAccountType(PaymentMethodType type) {
        this.accountType = type;
        return this;
    }


    public TransactionRequestBuilder withNote(String note) {
        this.note = note;
        return this;
    }
}
