package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * The promotion string defaults to empty rather than null, though null remains allowed.
 */
@Parcelize
data class PromoRequest(
    @c_2("promotion")
    var data: String? = ""
) : Parcelable
