/*
 * Works out the refund's display texts from the store and hands them to three callbacks, so the
 * summary and confirmation screens share one formatting. The trip summary and days are shown only
 * when the trip has at least one ticket; the totals are shown only once a refund has begun.
 */
package app.refunds

import app.config2.ResourceProvider
import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import pricing.PriceFormatter

/**
 * The trip of the tickets refunded (those chosen, else the whole trip) and what the refund pays back of it, as the refund
 * summary and confirmation show them through their own view members: the passengers, ticket type and fare; the first day
 * and a return's or season's last day (a single has none); the total paid, admin fee and refund amount of the refund begun.
 */
fun RefundStore.showJourneyDetails(
    resources: ResourceProvider,
    refundData: BeginRefundData?,
    showTripSummary: (String, String, String?) -> Unit,
    showDays: (String?, String?) -> Unit,
    showPaymentTotals: (String, String, String) -> Unit,
) {
    // With nothing selected, every ticket counts; e.g. none of 3 picked means all 3 are refunded.
    val refunded = tickets.filter { it.isSelected }.ifEmpty { tickets }
    // The ticket type, fare and dates all come from the first refunded ticket alone.
    val ticket = refunded.firstOrNull() ?: return
    val children = refunded.count { it.ageGroup == Ticket.AgeGroup.CHILD }
    // Each passenger group is left out when it is zero; e.g. 3 tickets with 1 child give the adult
    // plural for 2 and the child plural for 1, joined by ", ". A ticket with no age group counts
    // as an adult.
    showTripSummary(listOfNotNull(
        resources.getQuantityString(R.plurals.passengers_adults, refunded.size - children, refunded.size - children).takeIf { refunded.size > children },
        resources.getQuantityString(R.plurals.passengers_children, children, children).takeIf { children > 0 }).joinToString(", "),
        ticket.returnType.orEmpty(), ticket.ticketName)
    // The first day is a season's startDate, otherwise the departure date. The last day is passed
    // only for a season or a return, so a single gets null.
    showDays(DateUtils2.convertToLondonTime(ticket.startDate ?: ticket.date, DateUtils2.weekdayDateTime),
        ticket.validUntil?.takeIf { isSeasonTicket() || returnJourney }?.let { DateUtils2.convertToLondonTime(it, DateUtils2.weekdayDateTime) })
    // A missing amount is formatted as 0.
    refundData?.let { showPaymentTotals(PriceFormatter.format(it.totalPaid ?: 0), PriceFormatter.format(it.adminFee ?: 0), PriceFormatter.format(it.amount ?: 0)) }
}
