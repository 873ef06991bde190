/*
 * Gson reads a place lookup. The location is null when the data key is missing, while a place sent
 * without coordinates gets 0.0 for both.
 */
package com.selridex.app.model.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse
import kotlinx.parcelize.Parcelize

class PlaceDetails(
    @SerializedName("data")
    val location: PlaceDetailsLocation? = null,
) : BaseRefreshResponse()

/**
 * Parcelize generates its parcel code from the four properties.
 */
@Parcelize
class PlaceDetailsLocation(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lat")
    val latitude: Double = 0.0,
    @SerializedName("lng")
    val longitude: Double = 0.0,
) : Parcelable
