/*
 * Each value equals the constant's ordinal, 0 to 2 in declaration order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * The railcard alert banners of the ticket rows; [value] is the position handed to the view when a
 * banner's close button is tapped.
 */
enum class AlertType(val value: Int) {
    APPLIED_ALERT(0),
    CARRYCARD_ALERT(1),
    SEASONAL_PHOTOCARD_ALERT(2),
}
