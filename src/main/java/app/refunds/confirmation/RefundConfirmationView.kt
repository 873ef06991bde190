/*
 * The drawing and navigation calls a confirmation presenter makes on its screen; amounts and dates
 * arrive as ready-made strings.
 */
package app.refunds.confirmation

import app.styles.BaseView

/** The refund confirmation screen, as its presenter (RefundConfirmationContract) drives it. */
interface RefundConfirmationView : BaseView {
    fun displayHeader(headline: String, ticketName: String, caption: List<Pair<String, String?>>)

    fun setContinueButtonText(message: String)

    /**
     * Matches the order of showJourneyDetails' totals: total paid, admin fee, refund amount.
     */
    fun displayPriceDetails(totalPaid: String, adminFee: String, refundAmount: String)

    /**
     * Has the same order as showJourneyDetails' trip summary: passengers, ticket type, fare.
     */
    fun displayTripSummary(passengers: String?, ticketType: String, fare: String?)

    fun displayOutwardJourney(validFrom: String?, departure: String?, destination: String?, ticketType: String?, ticketPrice: String?,
        hasReturn: Boolean, validUntil: String?)

    fun startWebsite(url: String)

    fun finishRefund()
}
