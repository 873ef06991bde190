/*
 * Describes one seat by coach, place id and attribute list, mapped from JSON keys including the
 * hyphenated place-id.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Place(
    @SerializedName("attributes")
    var attributes: MutableList<AttributeInfo>? = null,
    @SerializedName("coach")
    var coach: String? = null,
    @SerializedName("place-id")
    var placeId: String? = null
) : Parcelable
