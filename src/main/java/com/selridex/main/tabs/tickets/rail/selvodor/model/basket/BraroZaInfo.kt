/*
 * Parcelable Gson model holding an optional code, description and applied flag.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No field carries Expose, so a Gson built to require it skips all three.
 */
@Parcelize
data class BraroZaInfo(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("applied")
        var applied: Boolean? = null

) : Parcelable
