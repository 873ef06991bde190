/*
 * Holds one named entry with a code and an applied flag, which Gson reads from JSON and Android
 * passes between components as a Parcelable.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarvoriaList(
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("applied")
    val applied: Boolean? = null
) : Parcelable
