/*
 * The flags live in a process-wide object, so each starts false again only in a new process.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * Which railcard alert banners the user has already dismissed in this run; a dismissed banner is
 * not added to the ticket rows again.
 */
object AlertBanner {
    var saveAppliedAlert: Boolean = false
    var saveCarryAlert: Boolean = false
    var saveSeasonalPhotoCardAlert: Boolean = false
}
