/*
 * Builds the last-refreshed label from millisecond timestamps: a relative time span inside
 * R.string.last_refreshed, the never-refreshed string where the flavour allows it, or an empty
 * string.
 */
package app.ticket.mapping

import android.content.Context
import android.text.format.DateUtils
import app.config2.FlavourProvider
import com.firstgreatwestern.R

class RefreshLabelProvider(
    private val context: Context,
    private val flavourProvider: FlavourProvider
) : RefreshLabelSource {

    override fun lastRefreshedText(lastRefreshed: Long, now: Long): String = when {
        // Zero counts as a real timestamp; only a negative value falls through, and
        // MINUTE_IN_MILLIS sets the span's resolution to minutes.
        lastRefreshed >= 0 -> context.getString(
            R.string.last_refreshed,
            DateUtils.getRelativeTimeSpanString(lastRefreshed, now, DateUtils.MINUTE_IN_MILLIS)
                .toString()
        )
        flavourProvider.showsNeverRefreshed() -> context.getString(R.string.never_refreshed)
        else -> ""
    }
}
