package com.selridex.app.model.selvodor

/**
 * Plain value holder with every field required and no parcel support.
 */
data class ReservationDetailResult(
    val showReserveButton: Boolean,
    val bottomMessage: String,
    val reservationStatusMessage: String,
    val isStatusMessageYellow: Boolean,
    val isCounted: Boolean
)
