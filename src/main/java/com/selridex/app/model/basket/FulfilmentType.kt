/*
 * Each constant carries its basket code, here the same as its name; getValue and toString both
 * return that code, so string concatenation yields it too.
 */
package com.selridex.app.model.basket

/**
 * How the tickets of a basket reach the passenger, by the code the basket names them with:
 * e-ticket, collection at a ticket machine, an ITSO smartcard, or loading straight onto a card.
 */
enum class FulfilmentType(private val code: String) {
    ETK("ETK"),
    TVM("TVM"),
    ITSO_SMARTCARD("ITSO_SMARTCARD"),
    DIRECT_FULFILMENT("DIRECT_FULFILMENT"),
    UNKNOWN("UNKNOWN");

    fun getValue(): String = code

    override fun toString(): String = code
}
