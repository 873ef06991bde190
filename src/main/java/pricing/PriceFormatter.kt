/*
 * Every money formatter goes through a UK currency NumberFormat and divides pence by 100.0, so no
 * pence are lost to integer division. The passenger summary and the date text are built from
 * string resources and a Calendar.
 */
package pricing

import android.content.res.Resources
import com.firstgreatwestern.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Formats prices (held in pence) as UK pounds, and the passenger and date summaries of a search. */
object PriceFormatter {

    /** 1250 gives "£12.50". */
    @JvmStatic
    fun format(pence: Int): String = formatPence(pence)

    /**
     * Works the same as the Int form: 99 gives "£0.99".
     */
    @JvmStatic
    fun format(pence: Long): String = NumberFormat.getCurrencyInstance(Locale.UK).format(pence / 100.0)

    /**
     * NumberFormat rounds fractions of a penny, so 1249.6 gives "£12.50".
     */
    @JvmStatic
    fun format(pence: Double): String = NumberFormat.getCurrencyInstance(Locale.UK).format(pence / 100.0)

    /**
     * The Int overloads share this one body, and format(Int) just calls it.
     */
    @JvmStatic
    fun formatPence(pence: Int): String = NumberFormat.getCurrencyInstance(Locale.UK).format(pence / 100.0)

    /** A price already in pounds: 12.5 gives "£12.50". */
    @JvmStatic
    fun formatPrice(pounds: Double): String = NumberFormat.getCurrencyInstance(Locale.UK).format(pounds)

    /** "Passengers adults: 2, Passengers children: 1" style summary; counts of zero are left out. */
    @JvmStatic
    fun formatPassengers(resources: Resources, adults: Int, children: Int, railcards: Int): String =
        listOfNotNull(
            resources.getQuantityString(R.plurals.passengers_adults, adults, adults).takeIf { adults > 0 },
            resources.getQuantityString(R.plurals.passengers_children, children, children).takeIf { children > 0 },
            resources.getQuantityString(R.plurals.passengers_braroza, railcards, railcards).takeIf { railcards > 0 },
        ).joinToString(", ")

    /** The travel date of a search, for example "Mon 14 Dec 2026" (month counted from 0). */
    @JvmStatic
    fun formatDetails(resources: Resources, day: Int, month: Int, year: Int): String {
        // Calendar.getInstance keeps today's time of day and is lenient, so month 12 rolls over
        // into January of the next year.
        val calendar = Calendar.getInstance().apply { set(year, month, day) }
        // The device's first configured locale names the day and month; Locale.UK is used only
        // when that list returns null.
        val locale = resources.configuration.locales.get(0) ?: Locale.UK
        return SimpleDateFormat("EEE d MMM yyyy", locale).format(calendar.time)
    }
}
