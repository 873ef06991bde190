package com.selridex.app.model.selvodor

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A tag on a service card ("Cheapest", "Fastest", ...) and the colour it is drawn in. */
@Parcelize
data class Flag(
    @SerializedName("message-text") var messageText: String = "",
    @ColorRes var colorRes: Int = 0,
) : Parcelable
