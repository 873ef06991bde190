/*
 * Gathers authorisation settings through chained with-methods; each stores its argument in one
 * field and returns this same builder, so calls chain in any order and a repeated call overwrites
 * the earlier value. Nothing is validated, so null arguments are stored as given.
 */
package payment.transaction.model;

import com.global.api.entities.enums.AccountType;
import com.global.api.entities.enums.TransactionType;
import com.global.api.entities.enums.CardType;
import com.global.api.paymentMethods.IPaymentMethod;

public class AuthorisationBuilder {
    private String accountName;
    private AccountType fundingType;
    private String merchantId;
    private CardType cardType;
    private IPaymentMethod paymentMethod;
    /**
     * Boxed Boolean: it stays null until withRecurring runs, rather than defaulting to false.
     */
    private Boolean isRecurring;
    private String clientReference;
    /**
     * withTags stores the caller's array itself, not a copy, so later edits to that array show
     * through here.
     */
    private String [] tags;
    /**
     * Primitive int, so it starts at 0 and can never be null.
     */
    private int retryCount;
    private String authorisationCode;
    private String sessionId;
    private TransactionType transactionType;
    private String note;
    private String customerId;

    public AuthorisationBuilder withAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public AuthorisationBuilder withTags(String [] tags){
        this.tags = tags;
        return this;
    }

    public AuthorisationBuilder withCustomerId(String customerId){
        this.customerId = customerId;
        return this;
    }


    /**
     * Takes the IPaymentMethod interface, so any payment method implementation can be stored.
     */
    public AuthorisationBuilder withPaymentMethod(IPaymentMethod paymentMethod){
        this.paymentMethod = paymentMethod;
        return this;
    }

    public AuthorisationBuilder withMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public AuthorisationBuilder withRecurring(Boolean isRecurring){
        this.isRecurring = isRecurring;
        return this;
    }

    public AuthorisationBuilder withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * The parameter is authCode but it fills authorisationCode.
     */
    public AuthorisationBuilder withAuthorisationCode(String authCode){
        this.authorisationCode = authCode;
        return this;
    }

    public AuthorisationBuilder withTransactionType(TransactionType type){
        this.transactionType = type;
        return this;
    }

     public AuthorisationBuilder withCardType(CardType cardType){
        this.cardType = cardType;
        return this;
    }

    public AuthorisationBuilder withClientReference(String clientRef){
        this.clientReference =clientRef;
        return this;
    }

    /**
     * Any int is accepted, including negatives; no range check is made.
     */
    public AuthorisationBuilder withRetryCount(int retryCount){
        this.retryCount = retryCount;
        return this;
    }

    public AuthorisationBuilder withFundingType(AccountType fundingType) {
        this.fundingType = fundingType;
        return this;
    }

    public AuthorisationBuilder withNote(String note) {
        this.note = note;
        return this;
    }

}
