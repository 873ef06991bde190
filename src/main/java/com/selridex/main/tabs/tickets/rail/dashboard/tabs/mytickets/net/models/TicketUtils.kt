/*
 * Date and status helpers for ticket lists. One checks whether a date falls within the last 28
 * days, one maps a server status string to TicketStatus, and one combines that status with a
 * validity window to give a TicketState.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

object TicketUtils {
    private const val DAYS_28 = 28L
    const val TicketShow_1313 = true

    /**
     * True when the date's day is 28 days ago or later, so a date 28 days ago passes and one 29
     * days ago does not; null gives false.
     */
    @JvmStatic
    fun hasExpiredLessThanOr28DaysAgo(date: LocalDateTime?): Boolean {
        return if (date != null) {
            val dateAgo28Days = LocalDate.now().minusDays(DAYS_28)
            return date.toLocalDate().isBefore(dateAgo28Days).not()
        } else {
            false
        }
    }

    @JvmStatic
    fun getTicketState(serverTime: Long, expiryTime: Long, status: TicketStatus): TicketState {
        val currentTime =
            LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // Status is checked first, so any status other than ACTIVE is EXPIRED. The clock is
        // today's date at midnight UTC, so the hour is ignored, and both ends of the window are
        // inclusive.
        return when {
            status != TicketStatus.ACTIVE -> TicketState.EXPIRED
            currentTime in serverTime..expiryTime -> TicketState.READY
            currentTime < serverTime -> TicketState.FUTURE
            else -> TicketState.EXPIRED
        }
    }

    @JvmStatic
    fun getTicketStatus(status: String?): TicketStatus {
        // Any other string, null included, counts as ACTIVE.
        return when(status) {
            TicketStatus.CANCELLED.status -> TicketStatus.CANCELLED
            TicketStatus.REFUNDED.status -> TicketStatus.REFUNDED
            else -> TicketStatus.ACTIVE
        }
    }


}
