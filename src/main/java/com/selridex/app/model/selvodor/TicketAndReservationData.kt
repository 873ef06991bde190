package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The order that the upgrade call (TicketAndReservationResult) returns: the pending booking, by its
 * record locator in its conversation, that review and pay retrieves and pays.
 */
@Parcelize
class TicketAndReservationData(
    @SerializedName("record-locator") val recordLocator: String? = null,
    @SerializedName("conversation-token") val conversationToken: String? = null
) : Parcelable
