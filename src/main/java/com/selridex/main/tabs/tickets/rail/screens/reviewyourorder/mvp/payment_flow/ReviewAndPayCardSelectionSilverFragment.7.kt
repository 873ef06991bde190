package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.Address
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.d0_2
import androidx.recyclerview.widget.RecyclerView
import app.booking.model3.CoachList
import com.firstgreatwestern.R
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.google.android.material.card.MaterialCardView
import dialogs.showAlertDialog
import googlepay.GooglePaySetModel
import app.ticketdetails.TicketDetailsViewData
import app.payment.wallet.SelvoDorView
import ui.list.ExpandableGroup

/*
 * Card and address selection step of the review and pay flow.
 */
class ReviewAndPayCardSelectionSilverFragment : BaseFragment(), ReviewYourOrderView, BackPressHandler {

    lateinit var selvoDorController: SelvoDorView

    private lateinit var adapter1: SuggestionAdapter
    private lateinit var adapter2: SuggestionAdapter

    /**
     * Set by the show more and show less taps, and reset to collapsed whenever the card form
     * closes with three or more cards.
     */
    private var isCardsRecyclerExpanded = false

    private val showLessMore: d0_2<Boolean> = d0_2()
    private val addNewCardState: d0_2<Boolean> = d0_2()

    /**
     * The limit is recalculated on every global layout pass of the list, not just once.
     */
    fun limitRecyclerViewHeight(
        recyclerView: RecyclerView,
        index: Int,
        suggestionCard: MaterialCardView
    ) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            limitRecyclerViewHeightLambda(recyclerView, this, suggestionCard, index)
        }
    }

    override fun loadGooglePay(index: Int, request: GooglePaySetModel) {
        TODO("Not yet implemented")
    }

    /**
     * Without an address adapter the step cannot go on, so Continue is disabled and dimmed to half
     * opacity.
     */
    fun makeDefaultSelected() {
        if (binding.addressRecyclerView.adapter == null) {
            binding.continueButton.isEnabled = false
            binding.continueButton.alpha = 0.5f
            return
        }
        binding.addressRecyclerView.post {
            makeDefaultSelectedLambda(this)
        }
    }

    fun makeDefaultSelectedCard() {
        // Nothing is selected when there is no card adapter or it holds no cards.
        if (binding.cardsRecyclerView.adapter == null) return
        if (binding.cardsRecyclerView.adapter!!.itemCount == 0) return
        binding.cardsRecyclerView.post {
            makeDefaultSelectedCardLambda(this)
        }
    }

    override fun navigateToVellaTia(index: Int, basketData: BasketData, ticketAndReservationData: TicketAndReservationData) {
        TODO("Not yet implemented")
    }

    override fun navigateToConfirmationScreen(
        basketTicketViewData: BasketTicketView.ViewData,
        purchaseResultModel: PurchaseResultModel,
        isForRefund: Boolean, method: PaymentMethod?
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToLogin() {
        TODO("Not yet implemented")
    }

    override fun navigateToPaymentCardsBottomSheetFragment(purchaseRequestModel: PurchaseRequestModel) {
        TODO("Not yet implemented")
    }

    override fun navigateToPaymentCardsFragment() {
        TODO("Not yet implemented")
    }

    override fun navigateToPaymentsWebView(
        purchaseRequestModel: PurchaseRequestModel,
        agreement: EnrollPaymentCardResponse.EnrollAgreement?, isRefund: Boolean, position: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToPaymentsWebview(
        purchaseResultModel: PurchaseResultModel,
        paymentType: PaymentType
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToCaltaRen(index: Int, basketData: BasketData) {
        TODO("Not yet implemented")
    }

    override fun navigateToRegistration() {
        TODO("Not yet implemented")
    }

    override fun navigateToCalreNia(
        coachData: CoachList,
        index: Int,
        journeyData: TicketDetailsViewData.JourneyDescriptionViewData,
        type: FareClassType?
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToSeatReservation(index: Int, basketData: BasketData) {
        TODO("Not yet implemented")
    }

    override fun navigateToServiceInfoActivity(ticketService: TicketService) {
        TODO("Not yet implemented")
    }

    override fun navigateToTicketInfoActivity(fareType: String) {
        TODO("Not yet implemented")
    }

    override fun navigateToTravelCards(
        index: Int,
        basketData: BasketData,
        elems: List<ExpandableGroup>?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Clears the loader before any branch, so it is dismissed on the error path as well as on
     * success.
     */
    fun observeAccountDetails() {
        baseViewModel.accountDetails().observe(viewLifecycleOwner, Observer { data ->
            this.hideLoader()
            // A missing response, account or address list is treated as a server error; the
            // observer stops here and the list is left unchanged.
            if (data == null || data.account == null ||
                data.account?.addresses == null
            ) {
                context?.showAlertDialog(
                    title = "Server Error",
                    message = "Some error occurred while processing request",
                    negativeButtonText = ""
                )
                return@Observer
            }

            (this.binding.addressRecyclerView.adapter as AddressAdapter).changeList(
                sortAddressList(
                    data.account!!.addresses!!.map {
                        Address(
                            it.firstName,
                            it.lastName,
                            it.addressLine1,
                            it.addressLine2,
                            it.addressLine3,
                            it.town,
                            it.postcode,
                            it.county,
                            it.country,
                            it.type,
                            it.addressId,
                            it.countryCode,
                            it.isDefault
                        )
                    }
                )
            )
            /* default item selection */
            this@ReviewAndPayCardSelectionSilverFragment.binding.addressRecyclerView.post {
                if (data.account?.addresses != null) {
                    // With no saved addresses, the add-address form is opened straight away and
                    // the saved header is hidden.
                    if (data.account?.addresses!!.isEmpty()) {
                        this@ReviewAndPayCardSelectionSilverFragment.binding.addAddressLayout.addAddressButton.performClick()
                        this@ReviewAndPayCardSelectionSilverFragment.binding.savedAddressesHeader.visibility =
                            View.GONE
                    } else
                        this@ReviewAndPayCardSelectionSilverFragment.binding.savedAddressesHeader.visibility =
                            View.VISIBLE
                } else {
                    this@ReviewAndPayCardSelectionSilverFragment.binding.addAddressLayout.addAddressButton.performClick()
                    this@ReviewAndPayCardSelectionSilverFragment.binding.savedAddressesHeader.visibility = View.GONE

                }
                // -1 means no default item was found, and then nothing is clicked.
                val defaultPos =
                    (this@ReviewAndPayCardSelectionSilverFragment.binding.addressRecyclerView.adapter as AddressAdapter).clickDefaultItem()

                if (defaultPos != -1) {
                    // The view holder may be null if that row is not laid out yet; the click is
                    // then skipped rather than failing.
                    val viewHolder =
                        this@ReviewAndPayCardSelectionSilverFragment.binding.addressRecyclerView.Z(
                            defaultPos
                        )
                    viewHolder?.itemView?.performClick()
                }
            }
        })
    }

    fun observeAddNewCardState() {
        // True opens the new-card form and hides the saved card list. False restores the list and
        // the title, and re-arms the add-card tap.
        addNewCardState.observe(viewLifecycleOwner, Observer { isAddingNewCard ->
            if (isAddingNewCard) {
                showLoader()
                AddNewCardOnTimer(this@ReviewAndPayCardSelectionSilverFragment).start()
                binding.addCardLayout.cardFormContainer.visibility = View.VISIBLE

                selvoDorController.showMessage(getString(R.string.Add_card))

                binding.cardsRecyclerView.visibility = View.GONE
                binding.savedCardsHeader.visibility = View.GONE
                binding.showMoreLessText.visibility = View.GONE

                binding.addCardLayout.addCardIcon.visibility = View.INVISIBLE

                val a =
                    this@ReviewAndPayCardSelectionSilverFragment.resources.getDimensionPixelSize(
                        R.dimen.margin_16
                    )

                binding.addCardLayout.addCardContainer.setPadding(a, a, a, a)
                // The container's tap listener is removed while the form is open, so tapping it
                // again does not re-enter this state.
                binding.addCardLayout.addCardContainer.setOnClickListener(null)

                // Continue stays disabled for as long as the new-card form is shown.
                binding.continueButton.isEnabled = false
                binding.continueButton.alpha = 0.5f
            } else {
                showLoader()
                AddNewCardOffTimer(this@ReviewAndPayCardSelectionSilverFragment).start()
                binding.savedCardsHeader.visibility = View.VISIBLE
                binding.addCardLayout.cardFormContainer.visibility = View.GONE
                binding.addCardLayout.addCardTitle.visibility = View.VISIBLE
                binding.addCardLayout.addCardSubtitle.visibility = View.VISIBLE
                binding.addCardLayout.addCardIcon.visibility = View.VISIBLE
                binding.addCardLayout.addCardIcon.setImageResource(R.drawable.ic_credit_add)
                binding.cardsRecyclerView.visibility = View.VISIBLE
                // The show more toggle appears only from three cards up, and the list goes back to
                // collapsed. This assumes the card adapter is set, or the call throws.
                if (binding.cardsRecyclerView.adapter!!.itemCount >= 3) {
                    binding.showMoreLessText.visibility = View.VISIBLE
                    isCardsRecyclerExpanded = false
                    // The layout request is posted so the height is measured again once the list
                    // is visible.
                    binding.cardsRecyclerView.post {
                        binding.cardsRecyclerView.requestLayout()
                    }
                }
                val a =
                    this@ReviewAndPayCardSelectionSilverFragment.resources.getDimensionPixelSize(
                        R.dimen.margin_16
                    )
                selvoDorController.showMessage(getString(R.string.title_activity_review_and_pay))
                binding.addCardLayout.addCardContainer.setPadding(a, a, a, a)

                // Closing the card form also clears the address card and shows the add-address
                // layout again.
                clearAddressCard()
                binding.addressDetailsLayout.root.visibility = View.GONE
                binding.addAddressLayout.root.visibility = View.VISIBLE

                /*listener for add button*/
                binding.addCardLayout.addCardContainer.setOnClickListener {
                    binding.cardsRecyclerView.adapter?.apply {
                        // The tap switches to the new-card form only when at least one saved card
                        // exists.
                        if (this.itemCount > 0) {
                            addNewCardState.l(true)
                        }
                    }
                }

                // Runs last, after the list is visible again, so the default card can be found and
                // selected.
                makeDefaultSelectedCard()
            }
        })
    }

    fun observeShowLessMore() {

        // A null value counts as false and shows the "show less" state.
        showLessMore.observe(viewLifecycleOwner, Observer { isShowMore ->

            if (isShowMore == true) {
                binding.showMoreLessText.visibility = View.VISIBLE
                binding.showMoreLessText.setText(R.string.show_more)
                // Each tap only flips the flag and asks for a new layout; the height is worked out
                // again during that layout.
                binding.showMoreLessText.setOnClickListener {
                    isCardsRecyclerExpanded = true
                    binding.cardsRecyclerView.requestLayout()
                }

            } else {
                binding.showMoreLessText.visibility = View.VISIBLE
                binding.showMoreLessText.setText(R.string.show_less)
                binding.showMoreLessText.setOnClickListener {
                    isCardsRecyclerExpanded = false
                    binding.cardsRecyclerView.requestLayout()
                }
            }
            // These checks run after the branch above and override its visibility. The toggle is
            // hidden when there is no adapter, fewer than three cards, or the list itself is
            // hidden. For example, two cards leave it hidden even when the value is true.
            if (binding.cardsRecyclerView.adapter != null) {
                if (binding.cardsRecyclerView.adapter!!.itemCount < 3) {
                    binding.showMoreLessText.visibility = View.GONE
                }
            } else {
                binding.showMoreLessText.visibility = View.GONE
            }
            if (binding.cardsRecyclerView.visibility == View.GONE) {
                binding.showMoreLessText.visibility = View.GONE
            }
        })

    }

    override fun onApplyCouponView(coupon: String) {
        TODO("Not yet implemented")
    }

}
