/*
 * Carries one promotion string that Gson writes under the JSON key promotion; it is mutable and
 * nullable and starts empty.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoRequest(
    @SerializedName("promotion")
    var data: String? = ""
) : Parcelable
