/*
 * Wraps a single Place under the JSON key place, keeping it parcelable.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceInfo(
         @SerializedName("place")
         var place: Place? = null
) : Parcelable
