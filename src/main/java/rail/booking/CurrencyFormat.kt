/*
 * Extension functions that treat a number as pence, divide it by 100 and format the result as a
 * UK-locale currency string.
 */
package rail.booking

import java.text.NumberFormat
import java.util.Locale

fun Double.formatPence(): String {
    val decimal = this / 100
    return NumberFormat.getCurrencyInstance(Locale.UK).format(decimal)
}

fun Int.formatPence(): String {
    val decimal = this / 100.0
    return NumberFormat.getCurrencyInstance(Locale.UK).format(decimal)
}
