/*
 * Every field is fixed at construction except reasonDescription, which starts null and is set
 * later. Gson writes the request from the annotated fields.
 */
package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.JourneyTimeType
import java.io.Serializable

/**
 * The change-of-journey search body of the order flavour: the order and trip, which directions
 * change, and the new time of the changed leg; it travels between the change-of-journey screens
 * as a navigation argument, where the reason screen adds the reason text.
 */
data class RalriLinRequestWL(
    @SerializedName("order-id") val orderId: String,
    @SerializedName("trip-id") val tripId: Int,
    @SerializedName("outward-selected") val outwardSelected: Boolean,
    @SerializedName("return-selected") val returnSelected: Boolean,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("time") val time: String?,
    @SerializedName("time-type") val timeType: JourneyTimeType?,
    @SerializedName("temp-date-time") val tempDateTime: String?,
    @SerializedName("reason-description") var reasonDescription: String? = null,
) : RalriLinRequest, Serializable {
    /**
     * This is a getter with no backing field, so Gson does not write it under a key of its own. It
     * returns orderId, so an order's id doubles as its booking reference.
     */
    override val bookingReference: String
        get() = orderId
}
