/*
 * Holds one payment's details and turns them into a confirmation request. Most setters fill plain
 * fields, while card number, payment type, postcode and payment reference go into a
 * TransactionReference, paymentData, that each of those setters creates on first use. build and
 * buildWithAmount wrap that shared reference in a ManagementBuilder, and the reference-based
 * getters read through it, returning null while it is absent. setPaymentData replaces the whole
 * reference, so values the other setters wrote before it are lost.
 */
package payment.transaction.model;

import com.global.api.builders.ManagementBuilder;
import com.global.api.entities.enums.PaymentMethodType;
import com.global.api.entities.enums.AccountType;
import com.global.api.entities.enums.TransactionType;
import com.global.api.paymentMethods.TransactionReference;
import payment.transaction.builder.TransactionRequestBuilder;

import java.math.BigDecimal;

public class PaymentTransaction {

    private String reference;
    private String merchantCode;

    private BigDecimal totalAmount;
    private BigDecimal baseAmount;
    /**
     * Public, so it can be changed directly as well as through setDisplayName.
     */
    public String displayName;
    private Integer lineCount;
    private ItemDetails itemDetails;
    private String currency;
    private String callbackUrl;
    /**
     * Primitive boolean: false until setPreAuth is called.
     */
    private boolean preAuth;
    private String statusText;
    private String reasonText;

    private String terminalId;
    private String responseCode;
    private String cardHolder;
    private String cardToken;
    private String maskedCard;
    private AuthorisationBuilder authorisation;
    private String authCode;
    /**
     * Shared state for card number, payment type, postcode and payment reference; it stays null
     * until one of those setters, setPaymentDetails or setPaymentData runs.
     */
    private TransactionReference paymentData;
    private PaymentRequestBuilder paymentDetails;
    private RefundRequestBuilder refundRequest;

    /**
     * Primitive ints, so batch number and entry mode default to 0 when unset.
     */
    private int batchNumber;
    private String routeText;
    private String deliveryAddress;
    private int entryMode;

    private String accountNumber;

    private AccountType fundingType;

    public void setStatusText(String detailling) {
        this.cardToken = detailling;
    }

    /**
     * The value lands in paymentData's client transaction id, which getCardNumber reads back.
     */
    public void setCardNumber(String cardDetails) {
        if (paymentData == null) {
            paymentData = new TransactionReference();
        }
        paymentData.setClientTransactionId(cardDetails);
    }

    public void setReasonText(String reason) {
        this.reasonText = reason;
    }

    public void setRefundRequest(RefundRequestBuilder refundData) {
        this.refundRequest = refundData;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setPreAuth(boolean preAuth) {
        this.preAuth = preAuth;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public void setAuthorisation(AuthorisationBuilder authBuilder) {
        this.authorisation = authBuilder;
    }

    /**
     * Same lazy creation as setCardNumber, so these setters can be called in any order and all
     * write into the one reference.
     */
    public void setPaymentType(PaymentMethodType clonePaymentType) {
        if (paymentData == null) {
            paymentData = new TransactionReference();
        }
        paymentData.setPaymentMethodType(clonePaymentType);
    }

    public void setStatusTextValue(String status) {
        this.statusText = status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setRouteText(String routeText) {
        this.routeText = routeText;
    }

    public void setFundingType(AccountType fundingType) {
        this.fundingType = fundingType;
    }

    public void setPostcode(String postcode) {
        if (paymentData == null) {
            paymentData = new TransactionReference();
        }
        paymentData.setOriginalTransactionInfo(postcode);
    }

    /**
     * Replaces the reference outright; later calls to setCardNumber, setPaymentType, setPostcode
     * or setPaymentReference write into this new object, but earlier writes are discarded. Null is
     * accepted and returns the object to its unset state.
     */
    public void setPaymentData(TransactionReference data) {
        this.paymentData = data;
    }

    /**
     * Same as buildWithAmount(null): the request carries a null amount.
     */
    public ManagementBuilder build() {
        return buildWithAmount(null);
    }

    /**
     * Always built with TransactionType.Confirm. paymentData is passed as is, even while it is still null.
     */
    public ManagementBuilder buildWithAmount(BigDecimal amount) {
        // A new ManagementBuilder is created on every call.
        ManagementBuilder builder = new ManagementBuilder(TransactionType.Confirm)
                        .withPaymentMethod(this.paymentData)
                        .withAmount(amount);
        return builder;
    }

    public PaymentRequestBuilder getPaymentDetails() {
        return this.paymentDetails;
    }

    /**
     * Reads the transaction id set by setPaymentReference; the reference field set by setReference
     * is separate and not returned here.
     */
    public String getReference() {
        return paymentData != null ? paymentData.getTransactionId() : null;
    }

    /**
     * Reads the auth code on paymentData, not the authCode field that setAuthCode writes.
     */
    public String getPaymentCode() {
        return paymentData != null ? paymentData.getAuthCode() : null;
    }

    public PaymentMethodType getPaymentType() {
        return paymentData != null ? paymentData.getPaymentMethodType() : null;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getCardNumber() {
        return paymentData != null ? paymentData.getClientTransactionId() : null;
    }

    /**
     * No-argument constructor: every field starts at its default, and paymentData stays null until
     * a setter creates it.
     */
    public PaymentTransaction() {}

    public TransactionReference getPaymentData() {
        return paymentData;
    }

    /**
     * Besides storing the request, it ensures paymentData exists, so after this call the reference
     * getters no longer short-circuit to null.
     */
    public void setPaymentDetails(PaymentRequestBuilder data) {
        if (this.paymentData == null) {
            this.paymentData = new TransactionReference();
        }
        this.paymentDetails = data;
    }

    /**
     * For example, on a fresh object setPaymentReference("R1") first creates paymentData, then
     * hands "R1" to its setTransactionId; getReference reads through getTransactionId.
     */
    public void setPaymentReference(String reference) {
        if (this.paymentData == null) {
            this.paymentData = new TransactionReference();
        }
        paymentData.setTransactionId(reference);
    }

    public void setBaseAmount(BigDecimal amount) {
        this.baseAmount = amount;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setMerchantCode(String code) {
        this.merchantCode = code;
    }

    public void setTotalAmount(BigDecimal amount) {
        this.totalAmount = amount;
    }

    public void setItemDetails(ItemDetails details) {
        this.itemDetails = details;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public void setBatchNumber(int batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setMaskedCard(String maskedCard) {
        this.maskedCard = maskedCard;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public static PaymentTransaction createSimple(String reference, PaymentMethodType type) {
        // Passes null as the name, so only reference and type come from the caller.
        return createFull(reference, null, type);
    }


    /**
     * Reference, name and type are passed in that order through TransactionRequestBuilder's chained calls.
     */
    public static PaymentTransaction createFull(String reference, String name, PaymentMethodType type) {
        return (new TransactionRequestBuilder())
                .withReference(reference)
                .withName(name)
                .withAccountType(type)
                .build();
    }
}
