/*
 * Reformats date strings into the inbox style "d MMM yy" with English month names.
 */
package app.util3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /**
     * For example "2024-03-05T14:30:00" becomes "5 Mar 24"; any parse failure returns null instead
     * of throwing.
     */
    fun formatIsoDateTime(dateString: String): String? {
        return try {
            val isoFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = isoFormatter.parse(dateString)
            val targetFormatter = SimpleDateFormat("d MMM yy", Locale.ENGLISH)
            targetFormatter.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun formatShortDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("d MMM yy", Locale.ENGLISH)

        // Unlike formatIsoDateTime, a bad input here throws from parse rather than returning null.
        val date = inputFormat.parse(inputDate)
        return outputFormat.format(date!!)
    }

    /** A date as the inbox shows it, for example "5 Mar 24". */
    fun format(date: Date): String = SimpleDateFormat("d MMM yy", Locale.ENGLISH).format(date)

}
