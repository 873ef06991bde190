/*
 * Collects payment request fields through chained with-methods that each store one argument and
 * return this builder, so a later call for the same field replaces the earlier value. Only
 * authCode, cardholderName and orderReference can be read back, through their getters. No argument
 * is checked, so nulls and empty strings are kept as given.
 */
package payment.transaction.model;

import java.math.BigDecimal;

import com.global.api.paymentMethods.IPaymentMethod;

public class PaymentRequestBuilder {

    /**
     * All fields start null; nothing is set until the matching with-method is called.
     */
    private String terminalId;
    private String customerId;
    private String invoiceNumber;
    private String shippingAddress;
    private String emailAddress;
    private String authCode;
    private String cardholderName;
    private String firstName;
    private String lastName;
    private String middleName;
    private String currencyCode;
    private String countryCode;
    /**
     * Money fields are BigDecimal so that decimal amounts keep their exact value. Cashback and
     * payment method use IPaymentMethod instead.
     */
    private BigDecimal taxAmount;
    private String deviceId;
    private String transactionTime;
    private String language;
    private String routeCode;
    private String channel;
    /**
     * Written by withBillingPostcode, whose parameter is named postcode.
     */
    private String billingPostcode;
    private String description;
    private BigDecimal convenienceFee;
    private BigDecimal amount;
    private String sessionId;
    private IPaymentMethod cashbackAmount;
    private String paymentToken;
    private String batchReference;
    private String ticketNumber;
    private String orderReference;
    private String reasonCode;
    private IPaymentMethod paymentMethod;


    /**
     * First, middle and last name are held apart; nothing here combines them into cardholderName.
     */
    public PaymentRequestBuilder withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public PaymentRequestBuilder withLastName(String lastName){
        this.lastName = lastName;
        return this;
    }


    public PaymentRequestBuilder withMiddleName(String middleName){
        this.middleName = middleName;
        return this;
    }

    /**
     * Sets the field that getOrderReference returns.
     */
    public PaymentRequestBuilder withOrderReference(String orderReference){
        this.orderReference = orderReference;
        return this;
    }

    public PaymentRequestBuilder withTerminalId(String terminalId){
        this.terminalId = terminalId;
        return this;
    }

    public PaymentRequestBuilder withCustomerId(String customerId){
        this.customerId = customerId;
        return this;
    }

    /**
     * Holds the payment method object itself; the assignment keeps the caller's reference rather
     * than a copy.
     */
    public PaymentRequestBuilder withPaymentMethod(IPaymentMethod paymentMethod){
        this.paymentMethod = paymentMethod;
        return this;
    }

    public PaymentRequestBuilder withInvoiceNumber(String invoiceNumber){
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    public PaymentRequestBuilder withShippingAddress(String shippingAddress){
        this.shippingAddress = shippingAddress;
        return this;
    }

    public PaymentRequestBuilder withEmailAddress(String emailAddress){
        this.emailAddress = emailAddress;
        return this;
    }


    /**
     * Returns what withAuthCode last stored, or null if it was never called.
     */
    public String getAuthCode() {
        return authCode;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    /**
     * Same rule: null until withOrderReference is called.
     */
    public String getOrderReference() {
        return orderReference;
    }

    /**
     * Any string is accepted; the currency code is not checked against a list.
     */
    public PaymentRequestBuilder withCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    /**
     * The country code is likewise stored without checks.
     */
    public PaymentRequestBuilder withCountryCode(String countryCode){
        this.countryCode = countryCode;
        return this;
    }

    /**
     * Stored as given with its scale, so 1.5 and 1.50 stay distinct by equals; no rounding happens
     * here.
     */
    public PaymentRequestBuilder withTaxAmount(BigDecimal taxAmount){
        this.taxAmount = taxAmount;
        return this;
    }

    public PaymentRequestBuilder withDeviceId(String deviceId){
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Takes the time as a plain string, so no format is parsed or enforced.
     */
    public PaymentRequestBuilder withTransactionTime(String transactionTime){
        this.transactionTime = transactionTime;
        return this;
    }

    public PaymentRequestBuilder withLanguage(String language){
        this.language = language;
        return this;
    }

    /**
     * The reason code is free text; no allowed set is enforced.
     */
    public PaymentRequestBuilder withReasonCode(String reasonCode){
        this.reasonCode = reasonCode;
        return this;
    }

    public PaymentRequestBuilder withRouteCode(String routeCode){
        this.routeCode = routeCode;
        return this;
    }

    public PaymentRequestBuilder withChannel(String channel){
        this.channel = channel;
        return this;
    }

    public PaymentRequestBuilder withBillingPostcode(String postcode) {
        this.billingPostcode = postcode;
        return this;
    }

    public PaymentRequestBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Kept in its own field, separate from amount; nothing here adds the fee to the amount.
     */
    public PaymentRequestBuilder withConvenienceFee(BigDecimal convenienceFee) {
        this.convenienceFee = convenienceFee;
        return this;
    }

    /**
     * The amount is not checked for sign or scale, so zero or negative values pass straight into
     * the builder.
     */
    public PaymentRequestBuilder withAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public PaymentRequestBuilder withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
    /**
     * Unlike withAmount, this takes a IPaymentMethod, not a BigDecimal.
     */
    public PaymentRequestBuilder withCashbackAmount(IPaymentMethod amount) {
        this.cashbackAmount = amount;
        return this;
    }

    public PaymentRequestBuilder withPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
        return this;
    }

    /**
     * Batch reference, ticket number and payment token are each free strings stored without
     * checks.
     */
    public PaymentRequestBuilder withBatchReference(String batchReference) {
        this.batchReference = batchReference;
        return this;
    }

    public PaymentRequestBuilder withTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
        return this;
    }

    /**
     * Sets the field that getAuthCode returns.
     */
    public PaymentRequestBuilder withAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    /**
     * Sets the field that getCardholderName returns.
     */
    public PaymentRequestBuilder withCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
        return this;
    }
}
