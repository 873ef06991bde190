package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Why a leg is disrupted, as the journey search sends it with a disrupted leg. */
@Parcelize
data class DisruptionInfo(
    @SerializedName("message") var message: String? = null,
) : Parcelable
