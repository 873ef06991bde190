/*
 * Wraps one link string that Gson reads from the JSON key self.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Links(
    @SerializedName("self") val self: String
) : Parcelable
