package com.selridex.app.model.selvodor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Two single fares, one each way, sold together in place of a return. */
@Parcelize
data class DoubleSingleFare(
    val outboundSingleFare: Fare?,
    val inboundSingleFare: Fare?,
) : Parcelable {

    /** True when either single is an advance fare. */
    val hasAdvanceFare: Boolean
        get() = outboundSingleFare?.isAdvanceFare() == true || inboundSingleFare?.isAdvanceFare() == true

    /** The price of both singles together. */
    fun getAggregatePrice(): Double = (outboundSingleFare?.price ?: 0.0) + (inboundSingleFare?.price ?: 0.0)
}
