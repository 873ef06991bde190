package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A further note on a journey sent with the service, with a link when it has one. */
@Parcelize
data class AdditionalJourneyInformation(
    @SerializedName("text") var text: String? = null,
    @SerializedName("link-url") var linkUrl: String? = null,
) : Parcelable
