/*
 * Shows the booking confirmation screen after a purchase. newInstance packs the basket item and
 * purchase result into arguments, and onCreate unpacks them and hands them to the injected
 * presenter, which then drives the fragment through the BasketView callbacks: loading flipper,
 * summary text, dialogs and the action button. User actions come back into the presenter from the
 * action button, dialog buttons, back press and fare or service picks in the basket ticket view.
 * The ticket stored by showDirectTicket is shared state, later passed to the load dialog and to
 * fulfilment error handling.
 */
package app.orderconfirmation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import app.payment.wallet.SelvoDorView
import app.dialog.DialogFactory
import app.welvimex.load.LoadErrorDialog
import app.welvimex.load.LoadItsoTicketFragment
import app.smartcard.UiState
import app.ui.binding2.FragmentOrderConfirmationBinding
import app.util2.viewBinding
import confirmation.OrderConfirmationModule
import itso.ItsoSmartcardViewModel
import javax.inject.Inject
import smartcard.SmartcardFragment

class OrderConfirmationFragment : SmartcardFragment(), BasketView, BackPressHandler, BasketTicketView.Callback {

    /**
     * Filled by injectDependencies through the OrderConfirmationModule subcomponent; being
     * lateinit, any read before injection, including the one in onCreate, throws.
     */
    @Inject
    lateinit var presenter: BasketPresenter
    @Inject
    lateinit var selvoDorController: SelvoDorView

    private val binding by viewBinding(FragmentOrderConfirmationBinding::bind)

    companion object {
        private const val ARG_BASKET_DATA = "arg_basket_data"
        private const val ARG_PURCHASE_RESULT_MODEL = "arg_purchase_result"

        // The argument keys must match the reads in onCreate: the basket item goes in as a
        // Parcelable and the purchase result as a Serializable.
        fun newInstance(basketData: BasketTicketView.Item, purchaseResult: PurchaseResultModel) = OrderConfirmationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_BASKET_DATA, basketData)
                putSerializable(ARG_PURCHASE_RESULT_MODEL, purchaseResult)
            }
        }
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentOrderConfirmationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<SmartcardFragment>.onViewCreated(view, savedInstanceState)

        // The safe cast means the up arrow is left alone when the host is not an
        // AppCompatActivity.
        selvoDorController.showMessage(getString(R.string.your_booking_ref))
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun injectDependencies() {
        App.instance.appComponent
                .plus(OrderConfirmationModule(this))
                .inject(this)
    }

    /**
     * Child 0 of the flipper is displayed while loading and child 1 otherwise.
     */
    override fun showLoading(isLoading: Boolean) = binding.run {
        if (isLoading) {
            loadingFlipper.displayedChild = 0
        } else if (!isLoading) {
            loadingFlipper.displayedChild = 1
        }
    }

    /**
     * Only the error's result is passed on, into the same option handling the presenter uses for
     * other choices.
     */
    override fun showError(error: ItsoSmartcardViewModel.ErrorEvent) = presenter.onOptionSelected(error.result)

    override fun showMessage(title: String, message: CharSequence, positiveText: Boolean) {
        // The dialog is kept in the inherited dialog field; when positiveText is true it is
        // retryable, and its action refreshes the basket.
        dialog = LoadErrorDialog(
            context = context,
            title = title,
            message = message,
            isRetryable = positiveText
        ) {
            presenter.refreshBasket()
        }.create()
    }

    override fun showOptionError(title: String, message: String) {
        // With no context the dialog field becomes null. The negative button only dismisses, while
        // the positive button dismisses and then retries the purchase.
        dialog = context?.let { context ->
            DialogFactory.createBuilder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.error_message_auto_wallet_population_negative_button)
                    { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setPositiveButton(R.string.error_message_auto_wallet_population_positive_button)
                    { dialogInterface, _ -> dialogInterface.dismiss(); presenter.onPurchaseClicked() }
                    .show()
        }
    }

    /**
     * Each call replaces the click listener, and the listener uses the buttonState captured at
     * that call. For example, Idle refreshes the basket, Active purchases, and any other state
     * does nothing.
     */
    override fun showSolvaTix(status: String, buttonState: UiState) = binding.orderConfirmationButtons.run {
        btnActionText.setText(status)
        btnAction.setOnClickListener {
            when (buttonState) {
                UiState.Idle             -> presenter.refreshBasket()
                UiState.Active           -> presenter.onPurchaseClicked()
                else -> {
                    //do nothing.
                }
            }
        }
    }

    override fun showDirectTicket(directTicket: DirectFulfillmentTicket) {
        // Kept so that clearBasket and handleError can pass the same ticket along later.
        smartcardTicket = directTicket
    }

    override fun clearBasket() {
        // The three leading arguments are empty strings; only the stored ticket carries data into
        // the load dialog.
        LoadItsoTicketFragment.show("", "", "", parentFragmentManager, smartcardTicket)
    }

    override fun navigateToServiceInfoActivity(ticketService: TicketService) =
            GalneTorActivity.start(context, ticketService, null)

    override fun navigateToTicketInfoActivity(orderRef: String) {
        // requireContext throws if the fragment is no longer attached.
        TicketDetailsActivityOld.start(requireContext(), orderRef, null, null, null, null)
    }

    override fun showHeader(orderRef: String?) {
        // The pending reference is set only when orderRef is non-null; afterwards the tab index is
        // reset to -1 before the host resumes its tab.
        orderRef?.run(baseViewModel::setPendingBookingReference)
        BottomBarHostActivity.selectedTabIndex = -1
        (activity as BaseBottomBarHostActivity?)?.resumeTab()
    }

    override fun onFareSelected(fareData: FareData) = presenter.onFareSelected(fareData)

    override fun onSmartcardValid() = presenter.onPurchaseClicked()

    override fun handleError(error: SmartcardFragment.SmartcardError) =
            presenter.onFulfillmentSelected(error, smartcardTicket)

    /**
     * Returning true reports the back press as consumed, so the host does not pop the screen; the
     * presenter's purchase path runs instead.
     */
    override fun onBackPressed(): Boolean {
        presenter.onPurchaseClicked()
        return true
    }

    override fun onServiceSelected(ticketService: TicketService?) {
        presenter.onServiceSelected(ticketService)
    }

    override fun showBasketTicket(basketData: BasketTicketView.Item) =
            binding.basketTicketView.bind(basketData, this, null)

    override fun setCheckoutEnabled(isEnabled: Boolean) = binding.orderConfirmationButtons.run {
        // The action text is the opposite of the other two. For isEnabled true the text is GONE
        // while the spinner and overlay are VISIBLE, and false gives the reverse.
        btnActionText.visibility = if (!isEnabled) View.VISIBLE else View.GONE
        itsoLoading.visibility = if (isEnabled) View.VISIBLE else View.GONE
        itsoOverlay.visibility = if (!isEnabled) View.GONE else View.VISIBLE
    }

    override fun showPurchaseSummary(bookingRef: String, emailAddress: String, priceText: String) {
        binding.run {
            bookingSummary.run {
                bookingReference.text = bookingRef
                emailInfo.text = getString(R.string.confirmation_email_info, emailAddress)
            }
            orderConfirmationButtons.priceText.text = priceText
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super<SmartcardFragment>.onResume()
        // Attach here and detach in onPause, so presenter callbacks reach this view only while it
        // is resumed.
        presenter.attachView(this)
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.run {
            // Either value can be null when arguments are missing or of another type; the
            // presenter receives them as nullable.
            val basketData: BasketTicketView.Item? = arguments?.getParcelable(ARG_BASKET_DATA)
            val purchaseResultModel: PurchaseResultModel? = arguments?.getSerializable(ARG_PURCHASE_RESULT_MODEL) as? PurchaseResultModel

            onPurchaseResult(basketData, purchaseResultModel)
        }
    }
}
