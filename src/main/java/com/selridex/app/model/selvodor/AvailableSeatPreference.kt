package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A seat preference (window, table, quiet coach, ...) that can be asked for on a service. */
@Parcelize
data class AvailableSeatPreference(
    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null,
) : Parcelable
