/*
 * Maps the backend's payment method names onto an enum. Lookup ignores case, and a null name gives
 * CARD just as an unlisted one does.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

/**
 * The ways a basket can be paid; [value] is the payment method name the backend uses. The
 * ordinal is stored in screen arguments, so entries keep their order.
 */
enum class PaymentType(val value: String) {
    CARD("CARD"),
    CARD_AWC("CARD_AWC"),
    CARD_AWC_SAVED("CARD_AWC_SAVED"),
    NETS_PAYPAL("NETS_PAYPAL"),
    /**
     * The one entry whose backend name differs from its own: it is sent and matched as "PAYPAL",
     * so "paypal" also finds it.
     */
    PAY_PAL("PAYPAL"),
    GOOGLE_PAY("GOOGLE_PAY"),
}

/** The payment type with this backend name; an unknown name is taken as a card payment. */
fun findPaymentTypeByValue(value: String?): PaymentType =
    PaymentType.values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: PaymentType.CARD
