/*
 * Works out season start date limits counted from now. getMaxStartDate takes its day limit from
 * the feature flags for season and from an integer resource for flexi. clampSeasonDate replaces
 * any date past the flag limit with now.
 */
package app.booking.garvoria

import app.config4.FeatureFlags
import app.date.DateUtils
import app.config2.ResourceProvider
import app.util.CalendarUtils
import com.firstgreatwestern.R
import java.util.Calendar

class SeasonDateLimits(
    private val configManager: FeatureFlags,
    private val resourceProvider: ResourceProvider
) {
    fun getDateInDays(days: Int): Calendar {
        return CalendarUtils.getNowAtInterval().apply {
            // Adding to DAY_OF_WEEK moves the date by whole days, so 30 gives the date 30 days
            // ahead.
            add(Calendar.DAY_OF_WEEK, days)
        }
    }

    fun getMaxStartDate(flexi: Boolean): Calendar {
        val maxDays = when (flexi) {
            false -> configManager.getSeasonStartDateMaxDays()
            true -> resourceProvider.getInteger(R.integer.season_flexi_start_date_max_days)
        }
        return getDateInDays(maxDays)
    }

    fun clampSeasonDate(seasonDate: Calendar): Calendar {
        val minSeasonDate = CalendarUtils.getNowAtInterval()
        val maxDays = configManager.getSeasonStartDateMaxDays()
        val maxSeasonDate = (minSeasonDate.clone() as Calendar).apply {
            add(Calendar.DAY_OF_WEEK, maxDays)
        }
        // Only the upper bound is checked. A date beyond it is replaced by the minimum date, while
        // earlier dates and the limit itself pass through unchanged.
        return if (DateUtils.isAfter(seasonDate, maxSeasonDate)) {
            minSeasonDate
        } else {
            seasonDate
        }
    }
}
