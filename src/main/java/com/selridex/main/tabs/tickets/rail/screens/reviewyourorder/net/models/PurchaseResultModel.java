/*
 * Holds one purchase reply in public Gson-mapped fields and chooses which identifier stands for
 * the booking.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The outcome of a basket purchase: whether it succeeded, the booking it made, and for payments
 * completed on the provider's page the page to open and its session.
 */
public class PurchaseResultModel implements Serializable {
    /**
     * A boxed Boolean, so a reply without this field leaves it null rather than false.
     */
    @SerializedName("success")
    public Boolean success;
    @SerializedName("booking-reference")
    public String bookingReference;
    @SerializedName("order-id")
    public String orderId;
    @SerializedName("checkout-url")
    public String checkoutUrl;
    @SerializedName("payment-session-id")
    public String paymentSessionId;

    /** The order id under the partner (pico) ticketing when it has one, else the booking reference. */
    public String getBookingReference(boolean picoEnabled) {
        // Example: with the flag on and an order id present, the order id is returned. With the
        // flag off, or with no order id, the booking reference is returned, and it may itself be
        // null.
        return picoEnabled && orderId != null ? orderId : bookingReference;
    }
}
