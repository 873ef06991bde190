/*
 * Shows a bottom sheet that lists payment cards and payment options, drives a purchase through the
 * injected ReviewOrderPresenter, and reports the user's final choice to a PaymentCardsListener.
 * The presenter calls back through the ReviewOrderView methods here to fill the list, toggle the
 * loading overlay, show alerts and open the payment web page. A tapped list item is stored in
 * selectedOption before the sheet is dismissed, and onDismiss turns that stored option into one
 * listener call. The presenter is attached only between onResume and onPause, and the last alert
 * shown is kept so that onStop can close it.
 */
package app.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogFactory
import app.dialog.showFragmentErrorWithActions
import app.myaccount.injection.AppConfig
import app.payment.wallet.SelvoDorView
import app.payment.webview.PaymentWebViewFragment
import app.selvodor.SelvoDorModule
import app.ui.binding2.FragmentPaymentCardsDialogBinding
import app.util2.viewBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.net.models.UserFriendlyException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.paymentcards.CancelPaymentOption
import payment.methods.ClickData
import app.paymentcards.FailedPaymentOption
import app.paymentcards.PaymentCardItemFactory
import app.paymentcards.PaymentCardViewData
import app.payment.handler.PaymentHandler
import app.paymentcards.PaymentOption

/**
 * When purchaseRequest is given it is submitted as soon as the view exists; useDefaultCard and
 * isEnrolling only shape the items built in showPaymentCards.
 */
open class PaymentCardsDialogFragment(
    private val purchaseRequest: PurchaseRequestModel? = null,
    private val useDefaultCard: Boolean = false,
    private val isEnrolling: Boolean = false
) :
    BottomSheetDialogFragment(), ReviewOrderView {

    @Inject
    lateinit var presenter: ReviewOrderPresenter

    @Inject
    lateinit var paymentCardsAdapter: PaymentHandler

    @Inject
    lateinit var selvoDorController: SelvoDorView

    @Inject
    lateinit var analytics: AppConfig

    private val binding by viewBinding(FragmentPaymentCardsDialogBinding::bind)

    /**
     * The click handler sets this just before dismiss, and onDismiss reads it; while it is null,
     * dismissing notifies no listener.
     */
    var selectedOption: PaymentOption? = null
    var listener: PaymentCardsListener? = null
    /**
     * Holds whichever alert was shown last. Each show replaces the reference, and onStop closes it
     * if it is still on screen.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Coroutines the presenter launches here follow the fragment's lifecycle and are cancelled
     * when the fragment is destroyed.
     */
    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so the @Inject fields are ready before onViewCreated and
        // onResume use them.
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentPaymentCardsDialogBinding.inflate(inflater, container, false).root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item already in the menu, including entries added by the activity or other
        // fragments, so none show while the sheet is up.
        menu.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each of the three option types maps to one listener method; a null selection, as after a
        // ClickData tap, makes no call.
        selectedOption?.let {
            when (it) {
                is CancelPaymentOption -> listener?.onPaymentCancelled()
                is FailedPaymentOption -> listener?.onPaymentFailedDismissed()
                is PaymentCardViewData -> listener?.onCardChosen(it.card)
            }
        }
    }

    override fun onPause() {
        // Detaching before super.onPause stops presenter callbacks from reaching this view while
        // it is paused.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view is attached before the two presenter calls so that any result they push back
        // can reach this fragment.
        presenter.attachView(this)
        presenter.onTermsAccepted()
        presenter.onPayClicked()
    }

    override fun onStop() {
        // Closing the alert here keeps it from staying on screen after the fragment stops.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onResume follows and calls onPayClicked again once the presenter is attached.
        presenter.onPayClicked()
        purchaseRequest?.let { presenter.submitPurchase(it) }

        // Enables the menu callback so that onCreateOptionsMenu runs and clears the menu.
        setHasOptionsMenu(true)

        paymentCardsAdapter.setItemClickListener { item ->
            when (item) {
                is CancelPaymentOption -> {
                    selectedOption = item
                    dismiss()
                }

                is FailedPaymentOption -> {
                    selectedOption = item
                    dismiss()
                }

                is PaymentCardViewData -> {
                    selectedOption = item
                    dismiss()
                }

                is ClickData -> {
                    // ClickData hides the sheet instead of dismissing it, so onDismiss does not
                    // run here. Clearing the selection means a later dismiss reports nothing.
                    this.selectedOption = null
                    this.dialog?.hide()
                    this.presenter.onCancelClicked()
                }
            }

        }

        binding.paymentCardList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentCardsAdapter
        }
    }

    /**
     * Positive button of the alert from showPurchaseError. It only forwards to
     * presenter.onBackPressed, because AlertDialog closes itself after a button click.
     */
    private fun onPayWithoutSavingConfirmed(dialog: DialogInterface, which: Int) {
        presenter.onBackPressed()
    }

    private fun onPayWithoutSavingCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onPaymentFailedDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Positive button of the save-card alert built in dismissDialog.
     */
    private fun onSaveCardConfirmed(dialog: DialogInterface, which: Int) {
        presenter.onOrderPlaced()
    }

    /**
     * Negative button of that save-card alert; the presenter gets onBackPressed, the same call as
     * the pay-without-saving confirmation.
     */
    private fun onSaveCardCancelled(dialog: DialogInterface, which: Int) {
        presenter.onBackPressed()
        dialog.dismiss()
    }

    private fun injectDependencies() {
        val appComponent = App.getInstance().appComponent
        appComponent.paymentCardsComponent(SelvoDorModule(this)).inject(this)
    }

    override fun showPaymentCards(paymentCards: List<PaymentCardModel>) {
        // The item list is rebuilt from the full card list on every call and handed to the adapter
        // as an array.
        paymentCardsAdapter.submitItems(
            PaymentCardItemFactory.createCardItems(paymentCards = paymentCards, useDefaultCard = useDefaultCard, isEnrolling = isEnrolling)
                .toTypedArray()
        )
    }

    override fun showPurchaseError() {
        // context is null once the fragment is detached; then no alert appears and alertDialog
        // becomes null. With setCancelable(false), only a button closes the alert.
        alertDialog = context?.let { context ->
            DialogFactory.createBuilder(context)
                .setTitle(R.string.payment_cards_pay_without_saving_dialog_title)
                .setMessage(R.string.payment_cards_pay_without_saving_dialog_message)
                .setPositiveButton(R.string.payment_cards_pay_without_saving_dialog_positive_button, ::onPayWithoutSavingConfirmed)
                .setNegativeButton(R.string.payment_cards_pay_without_saving_dialog_negative_button, ::onPayWithoutSavingCancelled)
                .setCancelable(false)
                .show()
        }
    }

    override fun showOrderConfirmed() {
        // Shows the payment-failed alert, whose single button just closes it; back press and
        // outside taps cannot cancel it.
        alertDialog = context?.let { context ->
            DialogFactory.createBuilder(context)
                .setTitle(R.string.payment_cards_payment_failed_dialog_title)
                .setMessage(R.string.payment_cards_payment_failed_dialog_message)
                .setPositiveButton(R.string.payment_cards_payment_failed_positive_button, ::onPaymentFailedDismissed)
                .setCancelable(false)
                .show()
        }

    }

    override fun navigateToConfirmation() {
        dismiss()
    }

    override fun dismissDialog() {
        // Shows the save-card question. Accepting calls presenter.onOrderPlaced; declining calls
        // presenter.onBackPressed and closes the alert.
        alertDialog = context?.let { context ->
            DialogFactory.createBuilder(context)
                .setTitle(R.string.payment_cards_save_card_dialog_title)
                .setMessage(R.string.payment_cards_save_card_dialog_message)
                .setPositiveButton(R.string.payment_cards_save_card_dialog_positive_button, ::onSaveCardConfirmed)
                .setNegativeButton(R.string.payment_cards_save_card_dialog_negative_button, ::onSaveCardCancelled)
                .setCancelable(false)
                .show()
        }
    }

    override fun showTermsDialog() {
        // Replaces everything in the list with the factory's fallback items.
        paymentCardsAdapter.submitItems(PaymentCardItemFactory.createFallbackItems().toTypedArray())
    }

    interface PaymentCardsListener {
        fun onPaymentCancelled()
        fun onPaymentFailedDismissed()
        fun onCardChosen(card: PaymentCardModel)
    }

    override fun goToPaymentWebView(
        purchaseRequestModel: PurchaseRequestModel,
        agreement: EnrollPaymentCardResponse.EnrollAgreement?,
        saveCard: Boolean
    ) {
        // The web page is added through selvoDorController and the sheet is only hidden, not
        // dismissed. The sheet stays alive with its selection intact, and onDismiss does not run.
        selvoDorController.addFragment(
            PaymentWebViewFragment.newInstance(
                agreement,
                purchaseRequestModel,
                saveCard,
                getString(R.string.payment_webpage_title)
            )
        )
        this.dialog?.hide()
    }

    override fun showLoading(isLoading: Boolean) {
        // Overlay and list are always shown opposite to each other. True shows the overlay and
        // removes the list from layout; false does the reverse.
        binding.progressOverlay.root.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.paymentCardList.visibility = if (isLoading) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        firstLabel: String?,
        secondLabel: String?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?
    ) {
        // Error display goes to the shared helper with this fragment as host; the labels and
        // actions may each be null.
        showFragmentErrorWithActions(
            this@PaymentCardsDialogFragment,
            userFriendlyException,
            firstLabel,
            secondLabel,
            firstAction,
            secondAction
        )
    }
}
