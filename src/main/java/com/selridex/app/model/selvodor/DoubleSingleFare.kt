/*
 * Every aggregate is recomputed from the two fares on each read; nothing is cached.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Two single fares, one each way, offered together in place of a return. Its prices are the sums
 * of the two singles' prices.
 */
@Parcelize
data class DoubleSingleFare(
    val outboundSingleFare: Fare,
    val inboundSingleFare: Fare,
) : Parcelable {

    /** What the two singles cost together, to set against the cheapest return. */
    fun getAggregatePrice(): Double = outboundSingleFare.price + inboundSingleFare.price

    val aggregateDisplayPrice: Double
        get() = outboundSingleFare.getDisplayPrice() + inboundSingleFare.getDisplayPrice()

    /**
     * True when the display prices sum below zero, for example -5.0 plus 2.0 gives -3.0.
     */
    val isRefund: Boolean get() = aggregateDisplayPrice < 0

    val aggregateBasePrice: Double get() = outboundSingleFare.basePrice + inboundSingleFare.basePrice

    /**
     * The same value as getAggregatePrice, which sums price, not basePrice.
     */
    val aggregateDiscountedPrice: Double get() = getAggregatePrice()

    /**
     * True when either single is total-to-pay: outbound true and inbound false gives true.
     */
    val isAggregateTotalToPay: Boolean
        get() = outboundSingleFare.isTotalToPay() || inboundSingleFare.isTotalToPay()

    val aggregateNectarPoints: Int get() = outboundSingleFare.nectarPoints + inboundSingleFare.nectarPoints

    /**
     * True only for a positive sum, so two zero-point fares give false.
     */
    val hasNectarPoints: Boolean get() = aggregateNectarPoints > 0

    /**
     * Like the flag above, one advance single is enough to make this true.
     */
    val hasAdvanceFare: Boolean
        get() = outboundSingleFare.isAdvanceFare() || inboundSingleFare.isAdvanceFare()
}
