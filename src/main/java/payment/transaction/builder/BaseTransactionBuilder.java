package payment.transaction.builder;

import com.global.api.entities.enums.l0_2;
import com.global.api.entities.enums.TransactionType;

import payment.transaction.model.BillingDetails;

import jy.h_2;

/**
 * level starts as None for every builder. referenceId and transactionAlias are never assigned in
 * this class.
 */
public abstract class BaseTransactionBuilder<TResult> extends ApiRequestBuilder<TResult> {
    protected l0_2 level;
    protected TransactionType transactionType;
    protected h_2 paymentData;
    protected String referenceId;
    protected String transactionAlias;

    protected BaseTransactionBuilder(TransactionType type) {
        // paymentData starts null unless a payment source is supplied.
        this(type, null);
    }

    protected BaseTransactionBuilder(TransactionType type, h_2 paymentData) {
        this.level = l0_2.None;
        this.transactionType = type;
        this.paymentData = paymentData;
    }

    public BillingDetails getBillingDetails() {
        return null;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public h_2 getPaymentData() {
        return this.paymentData;
    }

    public l0_2 getLevel() {
        return this.level;
    }

    public TransactionType getTransactionType() {
        return this.transactionType;
    }
}
