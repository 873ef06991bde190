package app.service

/** One row of Ticket.sq:getDiscountDetailsByBookingRef: a ticket's discount and fares. */
data class DiscountDetail(
    val discount_percent: Long?,
    val base_total_fare: Long?,
    val total_fare: Long?,
    val is_promo_applied: Boolean?,
)
