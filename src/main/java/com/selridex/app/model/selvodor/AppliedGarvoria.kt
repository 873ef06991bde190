package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A railcard (garvoria) that discounted a fare: its code and the name shown for its terms. */
@Parcelize
data class AppliedGarvoria(
    @SerializedName("garvoria-code") var garvoriaCode: String? = null,
    @SerializedName("name") var garvoriaDescription: String? = null,
) : Parcelable
