package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One message the backend attaches to a basket.
 */
@Parcelize
data class BasketMessage(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable
