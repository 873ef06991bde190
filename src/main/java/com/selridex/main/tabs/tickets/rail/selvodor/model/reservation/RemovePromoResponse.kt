/*
 * Wraps a removal payload that Gson reads from the JSON key data, on top of BaseRefreshResponse.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse
import kotlinx.parcelize.Parcelize

/**
 * data is mutable and non-null, so it can be swapped after parsing.
 */
@Parcelize
data class RemovePromoResponse(
    @SerializedName("data")
    var data: RemovePromoResponseData,
) : BaseRefreshResponse(), Parcelable
