/*
 * Builds a CoachDataRequest from a direction string and a leg number, passing both unchanged to
 * its constructor.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.booking.model3.CoachDataRequest

object DirectionFactory : (String, Int) -> CoachDataRequest {
    override fun invoke(direction: String, leg: Int) = direction.createDirection(leg)

    private fun String.createDirection(leg: Int) = CoachDataRequest(this, leg)
}
