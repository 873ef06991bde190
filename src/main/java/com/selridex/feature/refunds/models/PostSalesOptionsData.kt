package com.selridex.feature.refunds.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Which legs of a booking the after-sale options (refund, change of journey) are open for. */
@Parcelize
data class PostSalesOptionsData(
    @SerializedName("is-outward-eligible") val isOutwardEligible: Boolean? = null,
    @SerializedName("is-return-eligible") val isReturnEligible: Boolean? = null,
) : Parcelable
