/*
 * Shows the outcome of a change-of-journey purchase. newInstance stores the arguments;
 * onViewCreated turns them into a RetrieveBookingRequest, which the presenter fetches once the
 * view is attached. The presenter answers through ReviewOrderView with the booking, messages and
 * ticket texts. The fragment keeps the booking in basketResult and holds back the header until
 * both the booking and the ticket texts are in. The presenter's lifecycle follows the fragment's:
 * it is attached in onViewCreated, started and stopped with onStart and onStop, and detached
 * before the binding is cleared. openTicket hands control back to whichever activity hosts the
 * screen.
 */
package app.ralrilin.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.config2.FlavourProvider
import app.renmerio.BaseJourneyView
import app.smartcard.UiState
import app.styles.WebViewManager
import app.ui.binding2.RalriLinConfirmationBinding
import bottombarnavigation.BottomBarNavigator
import com.firstgreatwestern.R
import com.selridex.feature.ralrilin.parent.RalriLinActivity
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.net.models.UserFriendlyException
import confirmation.di.ConfirmationModule
import javax.inject.Inject
import rail.booking.BasketResult
import rail.booking.RetrieveBookingRequest

/**
 * The change-of-journey confirmation screen: it asks the presenter for the booking made at checkout
 * and shows what the presenter reports about it.
 */
class RalriLinConfirmationFragment : BaseFragment(), ReviewOrderView {

    @Inject
    lateinit var presenter: ReviewOrderPresenter

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var encryptedPrefs: WebViewManager

    @Inject
    lateinit var appConfig: BaseJourneyView

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?., so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: RalriLinConfirmationBinding? = null
    private var basketResult: BasketResult? = null
    /**
     * The header drawing that showTicketDetails leaves behind; retrieveBookingResponse runs it, so
     * the header appears whichever of the two calls came first.
     */
    private var ticketDetails: (() -> Any?)? = null

    companion object {
        private const val ARG_CONVERSATION_TOKEN = "arg_conversation_token"
        private const val ARG_BASKET_ID = "arg_basket_id"
        private const val ARG_BOOKING_REFERENCE = "arg_booking_reference"
        private const val ARG_IS_RETURN_OF_TWO_SINGLES = "arg_is_return_of_two_singles"

        /**
         * Null strings are stored as they are; onViewCreated turns the token and reference into
         * empty strings only for the request.
         */
        @JvmStatic
        fun newInstance(
            conversationToken: String?,
            basketId: String?,
            bookingReference: String?,
            isReturnOfReturnOfTwoSingles: Boolean
        ) = RalriLinConfirmationFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CONVERSATION_TOKEN, conversationToken)
                putString(ARG_BASKET_ID, basketId)
                putString(ARG_BOOKING_REFERENCE, bookingReference)
                putBoolean(ARG_IS_RETURN_OF_TWO_SINGLES, isReturnOfReturnOfTwoSingles)
            }
        }
    }

    /** The booking the presenter last retrieved, or null before it arrives. */
    fun getBasketResult(): BasketResult? = basketResult

    /** A copy of the basket's braroza, so the terms screen gets a list of its own. */
    fun copyBrarozaOf(braroza: List<GarvoriaList>?): ArrayList<GarvoriaList>? = braroza?.let { ArrayList(it) }

    override fun injectDependencies() {
        App.instance.appComponent
            .plus(ConfirmationModule(this))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RalriLinConfirmationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is wired before the booking loads, but showJourney enables it only in the
        // Active state.
        binding?.btnAction?.setOnClickListener { presenter.onBackPressed() }
        // The view is attached before the request is made, so the presenter's first callbacks find
        // it.
        presenter.attachView(this)
        // Throws IllegalStateException if the fragment was built without newInstance's arguments.
        val args = requireArguments()
        // A missing token or reference becomes "" inside the request, while the reference passed
        // on its own stays null. The null, true and "" slots are presenter parameters that this
        // screen leaves unset.
        presenter.onPurchaseConfirmed(
            RetrieveBookingRequest(
                conversationToken = args.getString(ARG_CONVERSATION_TOKEN).orEmpty(),
                bookingRecordLocator = args.getString(ARG_BOOKING_REFERENCE).orEmpty()
            ),
            null, null, null, true,
            "",
            args.getString(ARG_BOOKING_REFERENCE),
            args.getBoolean(ARG_IS_RETURN_OF_TWO_SINGLES)
        )
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter stops before the fragment does, the reverse of the order in onStart.
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Detaching first keeps presenter callbacks from reaching a view whose binding is about to
        // be nulled.
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    /**
     * If showTicketDetails has already run, its waiting header is drawn now with this booking's
     * origin.
     */
    override fun retrieveBookingResponse(response: BasketResult) {
        basketResult = response
        ticketDetails?.invoke()
    }

    /**
     * Plain errors go into the confirmation text, not a dialog, and are dropped when the view is
     * gone.
     */
    override fun showError(message: String) {
        binding?.tvConfirmation?.setMessageText(message)
    }

    override fun showError(error: UserFriendlyException) = showUserFriendlyErrors(error)

    /**
     * OK reruns the presenter's onStart only when refreshCustomerOrder is true; any other way out
     * of the dialog does nothing.
     */
    override fun showMessage(title: String?, message: CharSequence?, refreshCustomerOrder: Boolean) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (refreshCustomerOrder) presenter.onStart() }
            .show()
    }

    override fun hideProgress() {
        binding?.progressOverlay?.root?.visibility = View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // setRefreshing(false) hides the same overlay that hideProgress hides.
        binding?.progressOverlay?.root?.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    override fun showTicket(ticket: DirectFulfillmentTicket) {
        // The ticket argument is not drawn; only the overlay is made visible.
        binding?.itsoOverlay?.visibility = View.VISIBLE
    }

    override fun showJourney(status: String?, uiState: UiState?) {
        binding?.run {
            btnActionText.text = status
            // Every state but Active disables the button. The loading view is hidden on Idle and
            // otherwise left as it was, so no state here shows it again.
            btnAction.isEnabled = uiState == UiState.Active
            itsoLoading.visibility = if (uiState == UiState.Idle) View.GONE else itsoLoading.visibility
        }
    }

    /** The presenter hands the total paid, the ticket type (or valid-from date), the passengers and the e-mail text. */
    override fun showBookingDialog(totalPaid: String?, ticketIssuedAt: String?, passengerCount: String?, confirmationDetails: CharSequence?) {
        // Null parts are dropped and the rest are separated by blank lines; e.g. a ticket type and
        // passengers with no e-mail text give two paragraphs.
        AlertDialog.Builder(requireContext())
            .setTitle(totalPaid)
            .setMessage(listOfNotNull(ticketIssuedAt, passengerCount, confirmationDetails).joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showPaymentResult(confirmSwipe: String?, status: String?) {
        // Status comes above the swipe text; with both null, the text becomes an empty string.
        binding?.tvConfirmation?.setMessageText(listOfNotNull(status, confirmSwipe).joinToString("\n"))
    }

    /**
     * The booking is in the wallet now: the tickets tab is built again on its wallet page, which loads it; a change of
     * journey (or an upgrade) ends with its order, which its activity hands back to the wallet.
     */
    override fun openTicket(bookingReference: String?) {
        (activity as? RalriLinActivity)?.let { return it.finishWithOrderId(bookingReference) }
        (activity as? UpgradeParentActivity)?.let { return it.finishWithRefresh(bookingReference) }
        // Reached only when the host is neither activity above; both flags are set before
        // showTickets runs.
        BaseBottomBarHostActivity.ticketDataPending = true
        BottomBarHostActivity.selectedTabIndex = -1
        (activity as? BottomBarNavigator)?.showTickets(true)
    }

    override fun getEmail(): String? = authDao.loginEmail

    /**
     * The presenter hands, in ReviewOrderView's slots, the departure's day and time, the return's (or an open return's
     * validity, a season's last day), the journey type, the destination, the passengers, the ticket and the reference. The
     * origin is the booking's, which comes before or after these: the header is drawn once both are here.
     */
    override fun showTicketDetails(
        departure: String?, returnOrValidTo: String?, journeyType: String?,
        destination: String?, passengers: String?, ticket: String?,
        reference: String?, isSeasonOrFlexi: Boolean, isEtkIssued: Boolean,
        isSmartcard: Boolean
    ) {
        // The lambda reads basketResult when it runs, not when it is built, and runs at once if
        // the booking is already in. Empty departure or return parts are dropped before joining
        // with " - "; e.g. "Mon 10:00" and a null return give "Mon 10:00". The last line is null
        // when both ticket and reference are null, because joining an empty list gives "".
        ticketDetails = {
            val origin = basketResult?.details?.tripList?.firstOrNull()?.origin
            binding?.graphicHeader?.setTexts(
                passengers.orEmpty(), getString(R.string.tickets_journey_from_to_break_line, origin, destination),
                listOf(departure, returnOrValidTo).filterNot { it.isNullOrEmpty() }.joinToString(" - "),
                listOfNotNull(ticket, reference).joinToString(" ").ifEmpty { null }
            )
        }.also { if (basketResult != null) it() }
    }
}
