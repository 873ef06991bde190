/*
 * Each check reads now once per call from the provider and compares inclusively at both ends.
 */
package kmm.config

import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/** Checks instants against the current time of [currentTimeProvider]. */
class TimeWindowChecker(private val currentTimeProvider: CurrentTimeProvider) {

    private fun now(): Instant = Instant.fromEpochMilliseconds(currentTimeProvider.now())

    /** True while now is no later than [days] days after [end]; a missing end is not valid. */
    fun isStillValid(end: Instant?, days: Int): Boolean {
        end ?: return false
        // An end of 10:00 with days = 1 stays valid up to and including 10:00 one day later.
        return now() <= end.plus(days.days)
    }

    /** True when now lies in [start] - [startMargin] .. [end] + [endMargin] (margins in minutes). */
    fun isNowBetween(start: Instant?, end: Instant?, startMargin: Int, endMargin: Int): Boolean {
        if (start == null || end == null) return false
        val now = now()
        // With start 10:00, end 11:00 and margins of 30 and 15, any now from 09:30 to 11:15
        // counts. Negative margins narrow the window.
        return now >= start.minus(startMargin.minutes) && now <= end.plus(endMargin.minutes)
    }
}
