/*
 * Turns each Analytics2 call into either a named screen view or a category, action and label event
 * on the injected tracker. Three private helpers shape the calls. event builds the event and
 * strips null parameter values, refund fixes the category, and screen sends a screen view.
 * Extension functions turn TicketData and RefundDetails into snake_case parameter maps. Most
 * refund calls become Refunds events, but trackRefundOptionsViewed and trackRefundSummaryView
 * become screen views instead.
 */
package analytics

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import javax.inject.Inject

/**
 * Sends each [Analytics2] event through the [AnalyticsTracker]: searches under "Ticket Search",
 * refund steps under "Refunds" (with the ticket or error details as parameters) and the web form
 * under "Web Form".
 */
class Analytics2Impl @Inject constructor(private val analytics: AnalyticsTracker) : Analytics2 {

    /**
     * Null values are filtered here and again by the builder's property(), so an absent detail
     * sends no key at all. A null label is still set as null. For example, TicketData(ticketName =
     * "Anytime") yields just ticket_name.
     */
    private fun event(category: String, action: String, label: String? = null, params: Map<String, Any?> = emptyMap()) =
        analytics.trackEvent(AnalyticsEvent.builder().category(category).action(action).label(label)
            .parameters(params.filterValues { it != null }).build())

    /**
     * Category is always Refunds; the other arguments pass straight through to event.
     */
    private fun refund(action: String, label: String? = null, params: Map<String, Any?> = emptyMap()) =
        event(REFUNDS, action, label, params)

    /**
     * Builds a screen view with only a name and no parameters.
     */
    private fun screen(name: String) = analytics.trackScreen(ActionEvent.builder().screenName(name).build())

    /**
     * A null TicketData gives no parameters; otherwise six keys, where origin and destination come
     * from the station fields under shorter names.
     */
    private fun Analytics2.TicketData?.params(): Map<String, Any?> = if (this == null) emptyMap() else mapOf(
        "ticket_name" to ticketName, "delivery_method" to deliveryMethod, "ticket_type" to ticketType,
        "group_save" to groupSave, "origin" to originStation, "destination" to destinationStation)

    /**
     * The screen key is always set; error_code and error_message drop out when null.
     */
    private fun Analytics2.RefundDetails.params(screen: String): Map<String, Any?> =
        mapOf("screen" to screen, "error_code" to refundErrorCode, "error_message" to refundErrorMessage)

    /** The railcard codes with their counts, or "none" without any. */
    override fun trackGarvoriaPassengerGroups(groups: List<GarvoriaPassengerGroups>?) =
        event("Ticket Search", "Railcards", groups?.joinToString { "${it.garvoriaCode}:${it.numberOfBraroza}" } ?: "none")

    override fun trackView(ticketData: Analytics2.TicketData?) = refund("ticket_selection_view", params = ticketData.params())

    /**
     * The selected count becomes the label string, so 3 is sent as "3".
     */
    override fun trackContinue(ticketData: Analytics2.TicketData?, selectedTickets: Int) =
        refund("ticket_selection_continue", selectedTickets.toString(), ticketData.params())

    override fun trackReasonDetailScreenView(ticketId: String?) = refund("reason_detail_view", ticketId)

    /**
     * The reason title is the label, while the index and the comment flag go in as parameters.
     */
    override fun trackReasonContinue(reasonIndex: String, reasonTitle: String?, hasComment: Boolean) =
        refund("reason_detail_continue", reasonTitle, mapOf("reason_index" to reasonIndex, "has_comment" to hasComment))

    override fun trackSeasonOptionsScreenView(ticketId: String?) = refund("season_options_view", ticketId)

    /**
     * The chosen season option is the label and the ticket id a parameter, the reverse of the view
     * call above.
     */
    override fun trackSeasonConfirm(ticketId: String?, seasonOption: String) =
        refund("season_options_confirm", seasonOption, mapOf("ticket_id" to ticketId))

    /**
     * A screen view, not a Refunds event, unlike the surrounding refund calls.
     */
    override fun trackRefundOptionsViewed() = screen("refund_options")

    override fun trackAmendmentOptionsViewed(label: String?) = refund("amendment_options_view", label)

    /**
     * The description is the label; option_id and default go in as parameters.
     */
    override fun trackAmendmentOptionSelected(optionId: String, description: String?, isDefault: Boolean) =
        refund("amendment_option_selected", description, mapOf("option_id" to optionId, "default" to isDefault))

    /**
     * All five share one action and differ only in the label, "1" to "5".
     */
    override fun trackRefundOption1Selected() = refund("refund_option_selected", "1")
    override fun trackRefundOption2Selected() = refund("refund_option_selected", "2")
    override fun trackRefundOption3Selected() = refund("refund_option_selected", "3")
    override fun trackRefundOption4Selected() = refund("refund_option_selected", "4")
    override fun trackRefundOption5Selected() = refund("refund_option_selected", "5")

    override fun trackRefundSummaryView() = screen("refund_summary")

    /**
     * The screen name is the label.
     */
    override fun trackRefundSummaryScreen(screen: String) = refund("refund_summary_view", screen)

    /**
     * The amount and notes length are sent as Int parameters and the screen name as the label.
     */
    override fun trackRefundSubmitted(screen: String, refundAmount: Int, notesLength: Int) =
        refund("refund_submitted", screen, mapOf("refund_amount" to refundAmount, "notes_length" to notesLength))

    /**
     * The error code appears twice, as the label and as the error_code parameter.
     */
    override fun trackRefundError(screen: String, details: Analytics2.RefundDetails) =
        refund("refund_error", details.refundErrorCode, details.params(screen))

    /**
     * Kotlin's lowercase() uses the root locale, so ABORT is sent as "abort" and WEBFORM as
     * "webform".
     */
    override fun trackErrorDialogAction(screen: String, details: Analytics2.RefundDetails, action: Analytics2.Action) =
        refund("error_dialog_action", action.name.lowercase(), details.params(screen))

    override fun trackErrorDialogDismissed(screen: String, details: Analytics2.RefundDetails) =
        refund("error_dialog_dismissed", details.refundErrorCode, details.params(screen))

    /**
     * The web form's view is a screen view; its outcomes below are events with no label or
     * parameters.
     */
    override fun trackScreenView() = screen("web_form")
    override fun trackLoadFailed() = event(WEB_FORM, "Load failure")
    override fun trackSubmitted() = event(WEB_FORM, "Submitted")
    override fun trackSubmitFailed() = event(WEB_FORM, "Submit failure")
    override fun trackMessageError() = event(WEB_FORM, "Message error")
    override fun trackUnknownError() = event(WEB_FORM, "Unknown error")
    override fun trackRefresh() = event(WEB_FORM, "Refresh")

    /**
     * Category names shared by the helpers above.
     */
    private companion object {
        const val REFUNDS = "Refunds"
        const val WEB_FORM = "Web Form"
    }
}
