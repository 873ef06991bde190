/*
 * Formats a number as pounds sterling with exactly two decimal places, laid out by the default
 * locale.
 */
package app.booking.model3

import java.text.NumberFormat
import java.util.Currency

fun Double.formatAsGbpCurrency(): String {
    val format = NumberFormat.getCurrencyInstance()
    format.apply {
        currency = Currency.getInstance("GBP")
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }
    return format.format(this)
}
