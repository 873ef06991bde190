/*
 * Bundles the display flags and texts that describe one reservation's details and status.
 */
package com.selridex.app.model.selvodor

data class ReservationDetailResult(
    val showReservationDetails: Boolean,
    val reservationDetailText: String,
    val statusText: String,
    val showProductInfo: Boolean,
    val isCounted: Boolean
)
