/*
 * Shows the outcome of a finished refund. onViewCreated attaches this view to the injected
 * presenter and hands it the refundData nav argument. The presenter then calls the display and set
 * methods back to fill the header, the price details, the trip summary and the journey rows, and
 * the bottom button reports clicks to it. The binding exists only between onCreateView and
 * onDestroyView, so every view method reaches the layout through a nullable binding and skips its
 * work when the binding is gone. Finishing goes through parentView.finishScreen.
 */
package com.selridex.feature.refunds.refundconfirmation.mvp

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.navigation.fragment.navArgs
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundsActivity
import app.config2.FlavourProvider
import app.refunds.confirmation.RefundConfirmationArgs
import app.refunds.confirmation.RefundConfirmationContract
import app.refunds.confirmation.RefundConfirmationView
import app.refunds3.RefundConfirmationModule
import app.ui.binding2.RefundConfirmationBinding
import extensions.moveViewToIndex
import javax.inject.Inject
import logging.Logger
import app.refunds.BaseRefundFragment

class RefundConfirmationFragment : BaseRefundFragment(), RefundConfirmationView {

    @Inject
    lateinit var presenter: RefundConfirmationContract

    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Nav arguments for this destination; refundData is read once, in onViewCreated.
     */
    private val args: RefundConfirmationArgs by navArgs()

    private var binding: RefundConfirmationBinding? = null

    override fun displayPriceDetails(totalPaid: String, adminFee: String, refundAmount: String) {
        binding?.layoutPriceDetails?.apply {
            this.adminFee.setLabelEndText(adminFee)
            this.totalPaid.setLabelEndText(totalPaid)
            this.refundAmount.setLabelEndText(refundAmount)

            // Both false and null count as not automatic. In that case the amount label reads as
            // an estimate, while an automatic refund keeps the label set in the layout.
            if (refundStore.automatic != true) {
                this.refundAmount.setLabelStartText(getString(R.string.refund_estimated_amount))
            }

        } ?: Logger.log("Binding was null @RefundConfirmationFragment.displayPriceDetails()")
    }

    override fun displayTripSummary(passengers: String?, ticketType: String, fare: String?) {
        binding?.layoutTripSummary?.apply {
            // When the flavour says so, the ticket type row is moved to the first position of the
            // summary list.
            if (flavourProvider.showsTicketTypeFirst()) {
                linearLayoutTripSummary.moveViewToIndex(listSummaryViewTicketType, 0)
            }

            // A null passenger value hides the row rather than showing it empty.
            if (passengers != null) {
                listSummaryViewPassengers.setLabelEndText(passengers)
            } else {
                listSummaryViewPassengers.visibility = View.GONE
            }

            listSummaryViewTicketType.setLabelEndText(ticketType)
            listSummaryViewFare.setLabelEndText(fare)
            headerViewTripSummary.setHeaderText(
                getString(
                    when {
                        // Season tickets get the ticket summary header, and every other ticket
                        // gets the trip summary header.
                        refundStore.isSeasonTicket() -> R.string.header_ticket_summary
                        else -> R.string.header_trip_summary
                    }
                )
            )
        } ?: Logger.log("Binding was null @RefundConfirmationFragment.displayTripSummary()")
    }

    override fun displayHeader(headline: String, ticketName: String, caption: List<Pair<String, String?>>) {
        val bulletSpannable = SpannableStringBuilder()
        // Each pair adds its first text plain and its second in bold, and a null second adds
        // nothing. Example: [("Refund of ", "12.50"), (" to card", null)] gives "Refund of 12.50
        // to card" with only 12.50 in bold.
        caption.forEach {
            bulletSpannable.append(it.first)
                .bold { it.second?.let { second -> append(second) } }
        }
        binding?.graphicHeader?.setTexts(headline, ticketName, subText = bulletSpannable)
    }

    override fun setContinueButtonText(message: String) {
        binding?.btnAction?.setButtonText(message)
    }

    override fun displayOutwardJourney(
        validFrom: String?,
        departure: String?,
        destination: String?,
        ticketType: String?,
        ticketPrice: String?,
        hasReturn: Boolean,
        validUntil: String?
    ) {
        binding?.layoutTripSummary?.apply {
            // Examples: hasReturn true with departure A and destination B gives the two-line
            // from-to string. hasReturn true from A to A, or hasReturn false, gives the
            // destination, or the departure when the destination is null.
            val journey = when {
                hasReturn && destination != departure -> getString(R.string.tickets_journey_from_to_break_line, departure, destination)
                destination != null -> destination
                else -> departure
            }

            listSummaryViewOutward.apply {
                // The outward row shows only when validFrom is non-null. Its start label becomes
                // the valid-from label for season tickets.
                visibility = when {
                    validFrom != null -> View.VISIBLE
                    else -> View.GONE
                }

                setLabelEndText(validFrom)
                setLabelStartText(
                    getString(
                        when {
                            refundStore.isSeasonTicket() -> R.string.season_valid_from_label
                            else -> R.string.label_outward
                        }
                    )
                )
            }

            listSummaryViewReturn.apply {
                // This row is visible whenever journey is non-null, and for season tickets it
                // carries the expiry label.
                visibility = when {
                    journey != null -> View.VISIBLE
                    else -> View.GONE
                }

                setLabelEndText(journey)
                setLabelStartText(
                    getString(
                        when {
                            refundStore.isSeasonTicket() -> R.string.season_expires_label
                            else -> R.string.label_return
                        }
                    )
                )
            }

            listSummaryViewValidUntil.apply {
                visibility = when {
                    // Unlike the outward row, this row is also hidden by an empty string, not only
                    // by null.
                    !validUntil.isNullOrEmpty() -> View.VISIBLE
                    else -> View.GONE
                }

                setLabelEndText(validUntil)
            }

            listSummaryViewTicketClass.setLabelEndText(ticketType)
            listSummaryViewTicketPrice.setLabelEndText(ticketPrice)
        }
    }

    override fun injectDependencies() {
        // The cast requires the host activity to be RefundsActivity. The activity's refundsModule
        // joins this fragment's module in a single component.
        App.getInstance().appComponent
            .plus(
                RefundConfirmationModule(this),
                (activity as RefundsActivity).refundsModule
            )
            .inject(this)
    }

    /**
     * Adds no items to the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RefundConfirmationBinding.inflate(inflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone; later presenter calls then find it null and log or skip.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the title is set again each time the fragment starts.
        parentView.setTitle(R.string.refunds_label_refund_successful)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            with(btnAction) {
                setOnClickListener {
                    presenter.onBottomButtonClicked()
                }
            }

            btnAction.apply {
                // Keep the scrolled content clear of the button and its margins
                scrollViewContainer.post {
                    (layoutParams as ViewGroup.MarginLayoutParams).let {
                        scrollViewContainer.setPadding(0, 0, 0, height + it.bottomMargin + it.topMargin)
                    }
                }
            }
        }

        // The view is attached before onRefundDataReceived so the presenter has a view to call the
        // display methods on.
        presenter.attachView(this)
        presenter.onRefundDataReceived(args.refundData)
    }

    override fun startWebsite(url: String) = startBrowser(url)

    /**
     * Triggers the same presenter call as the bottom button's click listener.
     */
    fun onContinueClicked() {
        presenter.onBottomButtonClicked()
    }

    /**
     * In RefundsActivity, finishScreen sets RESULT_OK and finishes the flow.
     */
    override fun finishRefund() = parentView.finishScreen()
}
