package com.selridex.app.model.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

/**
 * The analytics event that the backend sends along with a result, for the app to track as it is.
 */
@Parcelize
data class BackendAnalytics(
    @SerializedName("event-category") val eventCategory: String? = null,
    @SerializedName("event-action") val eventAction: String? = null,
    @SerializedName("event-label") val eventLabel: String? = null,
    @SerializedName("event-parameters") val eventParameters: List<EventParameter>? = null
) : Parcelable, Serializable {

    @Parcelize
    data class EventParameter(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String
    ) : Parcelable, Serializable

    companion object {
        fun createFromParcel(parcel: Parcel): BackendAnalytics = parcelableCreator<BackendAnalytics>().createFromParcel(parcel)
    }
}
