package com.selridex.app.model.train.recent

/**
 * A departure board looked at: the station (and the arrival station when the board was filtered
 * to one), with the station's NLC and whether it sells tickets on departure.
 */
data class RecentStationDepartureBoard(
    val departureName: String?,
    val departureCrs: String?,
    val arrivalName: String?,
    val arrivalCrs: String?,
    val nlc: String?,
    val isTod: Boolean,
)
