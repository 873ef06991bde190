package elviria.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsRequest
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsResponse
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult
import app.elviria.ElviRiaPresenterView
import app.raldavan.RaldaVanView
import app.rail.delivery.ElviRiaOptionsRequest
import app.rail.delivery.ElviRiaOptionsResponse
import app.ticketing.AccessibilityCodes.TicketFulfilment
import app.ui.binding2.ElviRiaUpdateBinding
import elviria.di.FullTerms
import rail.booking.DeliveryOptions
import retrofit2.Response
import javax.inject.Inject

/**
 * The delivery method screen: loads the options the backend offers for the journey, lists them,
 * and when one is chosen sets it on the booking and hands it to the host activity.
 */
class ElviRiaUpdateFragment : BaseFragment(), SelvoDorView {

    @Inject
    lateinit var networkManager: ElviRiaPresenterView
    @Inject
    lateinit var presenter: RaldaVanView
    @Inject
    lateinit var navigator: SelvoDorLifecycle
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var secureStorageManager: SecureStorageManager

    private var seatReservation: SeatReservationStateInfoModel? = null
    private var journeyParams: JourneyParams? = null
    private var itsoSmartCardDetails: ITSOSmartCardDetails? = null
    private var options: ArrayList<DeliveryOptions.DeliveryOption>? = null
    private var conversationToken: String? = null
    private var recordLocator: String? = null
    private var userContext: String? = null
    private var selectedOptionId = ""
    private var outboundService: TicketService? = null
    private var returnService: TicketService? = null
    private var outboundFare: Fare? = null
    private var returnFare: Fare? = null
    private var journeyType = ""
    /** The row a smartcard lookup was started for. */
    private var pendingIndex = -1

    override fun injectDependencies() {
        App.getInstance().appComponent.plus(FullTerms(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ElviRiaUpdateBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setupView(view, savedInstanceState, requireContext())
        presenter.showSmartcardDetails(itsoSmartCardDetails)
        loadOptions()
    }

    private fun loadOptions() {
        presenter.showLoading()
        networkManager.showAddressError(ElviRiaOptionsRequest(conversationToken.orEmpty(), outboundService?.id.orEmpty(),
            returnService?.id.orEmpty(), outboundFare?.id.orEmpty(), returnFare?.id.orEmpty()), userContext.orEmpty())
    }

    /** Marks the option at the row and sets it on the booking. */
    private fun choose(position: Int) {
        presenter.updateQuantity(position, true)
        val option = presenter.basket ?: return
        presenter.showLoading()
        networkManager.submitDeliveryOptions(UpdateDeliveryOptionsRequest(recordLocator.orEmpty(), option.id), userContext.orEmpty())
    }

    /** Tells what the chosen option means before it is taken. */
    private fun confirm(message: String, onOk: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.refreshTickets() }
            .show()
    }

    override fun showSearchResults(delivery: ElviRiaOptionsResponse) {
        presenter.showTicketSummary(delivery.data, null, 0, options, journeyParams?.originNlc, journeyParams?.destinationNlc,
            itsoSmartCardDetails, seatReservation?.isReservationMade == true, selectedOptionId, journeyType)
    }

    override fun showRoute(result: ElviRiaOptionsResponse) = showSearchResults(result)

    override fun showDeliveryUpdate(deliveryUpdateOptions: UpdateDeliveryOptionsResponse) {
        presenter.showSuccess()
        val option = presenter.basket
        navigator.onRestoreState(bundleOf("arg_selected_fulfilment_type_name" to option?.id,
            "arg_selected_collection_location" to option?.loadAtStationName, "arg_smartcardnumber" to option?.smartCardId,
            "arg_basket_result" to deliveryUpdateOptions.data))
    }

    override fun showDeliveryOptions(result: UpdateDeliveryOptionsResponse) = showDeliveryUpdate(result)

    override fun showLocation(selectedItemId: Int?, location: FirstGroupLocation?) = presenter.setLocation(selectedItemId, location)

    override fun updateSeats(seats: Int, position: Int) = choose(seats)

    override fun updateFare(fareAmount: Int, viewId: Int) {
        val station = presenter.basket?.loadAtStationName ?: journeyParams?.originName.orEmpty()
        confirm(getString(R.string.reviewyourorder_ticket_delivery_collectat, station)) { updateSeats(fareAmount, viewId) }
    }

    override fun updateTotal(viewId: Int, index: Int) = choose(viewId)

    override fun updatePassengers(adults: Int, children: Int) = choose(adults)

    override fun updateQuantity(index: Int, quantity: Int) = choose(index)

    override fun showFareAmount(viewId: Int, value: Int) = confirm(getString(R.string.delivery_option_load_at_station_description)) {
        presenter.showDeliveryOptionWithQuantity(viewId, TicketFulfilment.ITSO_FULFILLMENT, value)
    }

    /** Looks up the customer's smartcards to load the tickets on. */
    override fun showTicketOption(index: Int, optionId: TicketFulfilment, position: Int) {
        pendingIndex = index
        networkManager.showDeliveryError(secureStorageManager.webAuth, secureStorageManager.userAuthToken)
    }

    override fun showTicketChoice(layoutId: Int, optionId: TicketFulfilment, position: Int) = showTicketOption(layoutId, optionId, position)

    override fun onSmartcardResult(t: Response<ITSOSmartcardResult>) {
        presenter.hideProgress()
        val card = t.body()?.itsoSmartcards?.firstOrNull()
        if (!t.isSuccessful || card == null) {
            presenter.showErrorMessage(t.body()?.message ?: t.message())
            return
        }
        presenter.showSmartcardDetails(card)
        choose(pendingIndex)
    }

    override fun showLoading() = presenter.showLoading()

    override fun hideProgress() = presenter.hideProgress()

    override fun hideDialog() = presenter.hideProgress()

    /** Posted tickets are bought on the website. */
    override fun showMessage(message: String) {
        startBrowser(message)
        presenter.closeScreen()
    }

    override fun showNetworkError(throwable: Throwable) = presenter.showErrorMessage(throwable.message)

    override fun showGenericError(e: Throwable) = presenter.openUrl(context, e.message)

    override fun showEmptyState() = presenter.closeScreen()

    override fun clearBasket() = loadOptions()

    override fun showLoginScreen() = goToLogin(0)

    companion object {

        /** Set while a smartcard is being read; the option rows and the ITSO choice follow it. */
        var busy = false

        fun newInstanceWithOptions(
            model: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams?,
            selectedFulfillmentTypeName: String?,
            collectionLocation: String?,
            itsoSmartCardDetails: ITSOSmartCardDetails?,
            options: ArrayList<DeliveryOptions.DeliveryOption>?,
            conversationToken: String?,
            recordLocator: String?,
            userContext: String?,
            selectedOptionId: String,
            outboundService: TicketService?,
            returnService: TicketService?,
            outboundFare: Fare?,
            returnFare: Fare?,
            smartCardNumber: String,
            locationName: String,
            journeyType: String,
            orderLocator: String,
        ) = newInstance(model, tripId, journeyParams, selectedFulfillmentTypeName, collectionLocation, itsoSmartCardDetails,
            conversationToken, recordLocator, false, selectedOptionId, selectedFulfillmentTypeName, smartCardNumber, locationName,
            outboundService, returnService, outboundFare, returnFare, arrayListOf(), journeyType).also {
            it.options = options
            it.userContext = userContext
        }

        /**
         * Arguments are kept as fields, as the review screen keeps its own; the options are loaded
         * again when the screen is made anew.
         */
        fun newInstance(
            model: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams?,
            selectedFulfillmentTypeName: String?,
            collectionLocation: String?,
            itsoSmartCardDetails: ITSOSmartCardDetails?,
            conversationToken: String?,
            recordLocator: String?,
            fromBasket: Boolean,
            selectedOptionId: String,
            fulfilmentName: String?,
            smartCardNumber: String,
            locationName: String,
            outboundService: TicketService?,
            returnService: TicketService?,
            outboundFare: Fare?,
            returnFare: Fare?,
            combinedExtraData: ArrayList<String>,
            journeyType: String,
        ) = ElviRiaUpdateFragment().also {
            it.seatReservation = model
            it.journeyParams = journeyParams
            it.itsoSmartCardDetails = itsoSmartCardDetails
            it.conversationToken = conversationToken
            it.recordLocator = recordLocator
            it.selectedOptionId = selectedOptionId
            it.outboundService = outboundService
            it.returnService = returnService
            it.outboundFare = outboundFare
            it.returnFare = returnFare
            it.journeyType = journeyType
        }
    }
}
