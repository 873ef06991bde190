/*
 * Shared state for transaction builders: the transaction type is fixed at construction,
 * paymentData may be null, and level starts as TransactionModifier.None. getBillingDetails returns
 * null at this level.
 */
package payment.transaction.builder;

import com.global.api.entities.enums.TransactionModifier;
import com.global.api.entities.enums.TransactionType;

import payment.transaction.model.BillingDetails;

import com.global.api.paymentMethods.IPaymentMethod;

public abstract class BaseTransactionBuilder<TResult> extends ApiRequestBuilder<TResult> {
    protected TransactionModifier level;
    protected TransactionType transactionType;
    protected IPaymentMethod paymentData;
    protected String referenceId;
    protected String transactionAlias;

    protected BaseTransactionBuilder(TransactionType type) {
        this(type, null);
    }

    /**
     * ApiRequestBuilder's constructor, and so configureRules, has already run before these
     * assignments, so rules cannot read the type or paymentData.
     */
    protected BaseTransactionBuilder(TransactionType type, IPaymentMethod paymentData) {
        this.level = TransactionModifier.None;
        this.transactionType = type;
        this.paymentData = paymentData;
    }

    public BillingDetails getBillingDetails() {
        return null;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public IPaymentMethod getPaymentData() {
        return this.paymentData;
    }

    public TransactionModifier getLevel() {
        return this.level;
    }

    public TransactionType getTransactionType() {
        return this.transactionType;
    }
}
