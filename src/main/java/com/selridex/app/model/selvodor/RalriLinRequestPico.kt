package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.JourneyTimeType

/**
 * The change-of-journey search body of the ticket-id flavour: the ticket, and for each leg the new
 * time and whether it is a leaving or arriving time (both null for a leg not being changed).
 */
data class RalriLinRequestPico(
    @SerializedName("booking-reference") override val bookingReference: String,
    @SerializedName("ticket-id") val ticketId: String,
    @SerializedName("outward-time-type") val outwardTimeType: JourneyTimeType?,
    @SerializedName("outward-time") val outwardTime: String?,
    @SerializedName("return-time-type") val returnTimeType: JourneyTimeType?,
    @SerializedName("return-time") val returnTime: String?,
) : RalriLinRequest
