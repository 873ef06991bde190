/*
 * Holds the fields Gson writes into the confirm body. The shorter constructors chain down to the
 * four-argument one and fill the fields they lack with null. Example: new
 * BasketConfirmRequestModel(mode) gives the mode with the session, payer and payment references
 * all null.
 */
package com.selridex.main.tabs.tickets.rail.screens.payment.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * Confirms the purchase of the basket: how it was paid, the payment session the payment page ran,
 * and for PayPal the payer and payment references from its redirect. The device id is added only
 * when device checks are on.
 */
public class BasketConfirmRequestModel {

    @SerializedName("payment-mode")
    private final String paymentMode;
    @SerializedName("payment-session-id")
    private final String paymentSessionId;
    @SerializedName("payer-reference")
    private final String payerReference;
    @SerializedName("payment-reference")
    private final String paymentReference;
    /**
     * The only field that isn't final. It stays null unless setCustomerDeviceId is called after
     * construction.
     */
    @SerializedName("customer-device-id")
    private String customerDeviceId;

    public BasketConfirmRequestModel(String paymentMode) {
        this(paymentMode, null);
    }

    public BasketConfirmRequestModel(String paymentMode, String paymentSessionId) {
        this(paymentMode, paymentSessionId, null, null);
    }

    public BasketConfirmRequestModel(String paymentMode, String paymentSessionId, String payerReference,
                                     String paymentReference) {
        this.paymentMode = paymentMode;
        this.paymentSessionId = paymentSessionId;
        this.payerReference = payerReference;
        this.paymentReference = paymentReference;
    }

    public void setCustomerDeviceId(String customerDeviceId) {
        this.customerDeviceId = customerDeviceId;
    }
}
