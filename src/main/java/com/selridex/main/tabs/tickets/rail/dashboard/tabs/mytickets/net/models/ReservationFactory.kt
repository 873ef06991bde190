/*
 * Builds Reservation objects from coach, seat and type, always passing 0 and an empty string as
 * the last two arguments; the single instance is INSTANCE.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.selvodor.Reservation

class ReservationFactory private constructor() : (String, String, String) -> Reservation {
    override fun invoke(coach: String, seat: String, type: String): Reservation {
        return Reservation(coach, seat, type, 0, "")
    }

    companion object {
        val INSTANCE = ReservationFactory()
    }
}
