package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * This model is created for mapping the KMM ticket to the discount tickets
 */
data class DiscountMappedKMMTicket(
    val discountPercent: Long? = 0,
    val baseTotalFare: Long? = 0,
    val baseTotalFareReturn: Long? = 0,
    val totalFare: Long? = 0,
    val totalFareReturn: Long? = 0,
    val isPromoApplied: Boolean? = false,
    val bookingPrice: Long?,
    val bookingReference: String,
    val promoAppliedOn: String? = "",
    val ticketPortion: DiscountMappedTicketPortion,
    val deliveryType: DiscountMappedDeliveryType
)
