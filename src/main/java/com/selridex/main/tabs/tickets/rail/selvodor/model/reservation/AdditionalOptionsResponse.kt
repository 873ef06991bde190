/*
 * Holds a reply with a basket watch-dog string and optional basket and error messages, which Gson
 * reads from hyphenated JSON keys.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import kotlinx.parcelize.Parcelize

/**
 * Both message fields default to null, so callers must handle their absence.
 */
@Parcelize
data class AdditionalOptionsResponse(
    @SerializedName("basket-watch-dog")
    val basketWatchDog: String,
    @SerializedName("basket-messages")
    val basketMessages: BasketMessages? = null,
    @SerializedName("error-messages")
    val errorMessages: List<String>? = null
) : Parcelable
