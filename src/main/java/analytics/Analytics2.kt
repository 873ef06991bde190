/*
 * Declares the calls for tracking railcards in a ticket search, the refund steps and the web form,
 * along with the value types those calls carry. Every field of TicketData and RefundDetails
 * defaults to null, so callers can build them from whatever details they have. RefundDetails goes
 * with each of the three error calls. Action is passed only when an error dialog choice is
 * reported.
 */
package analytics

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups

/**
 * Ticket-search, refund and web-form tracking: the ticket searched with, each step of a refund and
 * each outcome of the account web form.
 */
interface Analytics2 {

    /** The ticket a refund or post-sales event is about. */
    data class TicketData(
        val ticketName: String? = null,
        val deliveryMethod: String? = null,
        val ticketType: String? = null,
        val groupSave: String? = null,
        val originStation: String? = null,
        val destinationStation: String? = null
    )

    /** The error code and message a refund failed with. */
    data class RefundDetails(val refundErrorCode: String? = null, val refundErrorMessage: String? = null)

    /** What the user chose on a refund error dialog. */
    enum class Action { ABORT, WEBFORM }

    /**
     * The list itself may be null.
     */
    fun trackGarvoriaPassengerGroups(groups: List<GarvoriaPassengerGroups>?)

    /**
     * Refund calls take only what their step has, such as ticket data, an id, a chosen option or
     * error details; nullable arguments may be passed as null.
     */
    fun trackView(ticketData: TicketData?)
    fun trackContinue(ticketData: TicketData?, selectedTickets: Int)
    fun trackReasonDetailScreenView(ticketId: String?)
    fun trackReasonContinue(reasonIndex: String, reasonTitle: String?, hasComment: Boolean)
    fun trackSeasonOptionsScreenView(ticketId: String?)
    fun trackSeasonConfirm(ticketId: String?, seasonOption: String)
    fun trackRefundOptionsViewed()
    fun trackAmendmentOptionsViewed(label: String?)
    fun trackAmendmentOptionSelected(optionId: String, description: String?, isDefault: Boolean)
    /**
     * Five fixed option slots, each with its own call instead of an index parameter.
     */
    fun trackRefundOption1Selected()
    fun trackRefundOption2Selected()
    fun trackRefundOption3Selected()
    fun trackRefundOption4Selected()
    fun trackRefundOption5Selected()
    fun trackRefundSummaryView()
    fun trackRefundSummaryScreen(screen: String)
    fun trackRefundSubmitted(screen: String, refundAmount: Int, notesLength: Int)
    fun trackRefundError(screen: String, details: RefundDetails)
    fun trackErrorDialogAction(screen: String, details: RefundDetails, action: Action)
    fun trackErrorDialogDismissed(screen: String, details: RefundDetails)

    /**
     * Web form calls take no arguments and carry no details.
     */
    fun trackScreenView()
    fun trackLoadFailed()
    fun trackSubmitted()
    fun trackSubmitFailed()
    fun trackMessageError()
    fun trackUnknownError()
    fun trackRefresh()
}
