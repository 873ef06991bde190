package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import java.text.NumberFormat
import java.util.Locale

private const val DOUBLE_CURRENCY_DIVISOR = 100
private const val INT_CURRENCY_DIVISOR = 100.0

/**
 * Values are in pence and are formatted as UK pounds, so 1250.0 becomes £12.50.
 */
fun Double.formatPrice(): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(this / DOUBLE_CURRENCY_DIVISOR)
}

/**
 * Dividing by a Double keeps the pence, so 1999 gives £19.99 and not £19.
 */
fun Int.formatPrice(): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(this / INT_CURRENCY_DIVISOR)
}
