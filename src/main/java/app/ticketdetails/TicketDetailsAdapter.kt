/*
 * Shows ticket details rows in a RecyclerView. Each row's view type is a layout resource id, and
 * onCreateViewHolder binds the already inflated view to that layout's generated binding and wraps
 * it in the matching holder. New lists arrive through submitItems, which diffs them against the
 * current items, sends only the changes to the adapter and then stores the new list. Most holders
 * also receive the TicketDetailsView listener, and the price row's holder also receives the
 * SummaryCallbacks.
 */
package app.ticketdetails

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.basket.ui.TicketLinkViewHolder
import app.binding.LayoutAppliedNodiscountViewBinding
import app.binding.LayoutAppliedViewBinding
import app.binding.LayoutCarryCardViewBinding
import app.binding.LayoutExpirecardViewBinding
import app.binding.LayoutPhotocardViewBinding
import app.binding.LayoutSeasonCarryCardBinding
import app.recyclerview.BaseAdapter2
import app.ui.base.BaseViewHolder
import app.ticketdetails.viewholder.ActionButtonsViewHolder
import app.ticketdetails.viewholder.AppliedCardViewHolder
import app.ticketdetails.viewholder.BasketSummaryViewHolder
import app.ticketdetails.viewholder.CarryCardBannerViewHolder
import app.ticketdetails.viewholder.ComposeViewHolder
import app.ticketdetails.viewholder.ContainerClearViewHolder
import app.ticketdetails.viewholder.DividerViewHolder
import app.ticketdetails.viewholder.DividerViewHolder2
import app.ticketdetails.viewholder.EnableableButtonViewHolder
import app.ticketdetails.viewholder.InfoViewHolder
import app.ticketdetails.viewholder.JourneyCardViewHolder
import app.ticketdetails.viewholder.JourneyDetailsViewHolder
import app.ticketdetails.viewholder.LabelLogoViewHolder
import app.ticketdetails.viewholder.LinkableTextViewHolder
import app.ticketdetails.viewholder.MessagingBannerViewHolder2
import app.ticketdetails.viewholder.OperatorChipViewHolder
import app.ticketdetails.viewholder.PaymentMethodViewHolder
import app.ticketdetails.viewholder.PlaceholderViewHolder
import app.ticketdetails.viewholder.CaltaRenViewHolder
import app.ticketdetails.viewholder.PrimaryButtonViewHolder
import app.ticketdetails.viewholder.PromoCardViewHolder
import app.ticketdetails.viewholder.ReviewOrderHeaderViewHolder
import app.ticketdetails.viewholder.SeasonalPhotocardAlertViewHolder
import app.ticketdetails.viewholder.SimpleTextViewHolder
import app.ticketdetails.viewholder.SubHeaderViewHolder
import app.ticketdetails.viewholder.TicketExtraViewHolder
import app.ticketdetails.viewholder.ButtonViewHolder
import app.ticketdetails.viewholder.ToggleableViewHolder
import app.ticketdetails.viewholder.VoucherViewHolder
import app.ui.binding2.ItemEvoucherLayoutBinding
import app.ui.binding2.ItemPlusbuslistLayoutBinding
import app.ui.binding2.ItemRestrictLinkBinding
import app.ui.binding2.ItemReviewOrderMessagingBannerBinding
import app.ui.binding2.ItemTicketDetailsExtraBasketBinding
import app.ui.binding2.ItemTicketDetailsExtraInfoBinding
import app.ui.binding2.ItemTicketDetailsHeaderBinding
import app.ui.binding2.ItemTicketDetailsJourneyDescriptionChipViewBinding
import app.ui.binding2.ItemTicketDetailsJourneyDescriptionHeaderBinding
import app.ui.binding2.ItemTicketDetailsJourneyDescriptionViewBinding
import app.ui.binding2.ItemTicketDetailsLinkableTextviewBinding
import app.ui.binding2.ItemTicketDetailsListDividerBinding
import app.ui.binding2.ItemTicketDetailsListDividerSurfaceBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderCardPayBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderConfirmChangeBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderGooglePayBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderHeaderBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderLoginBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderNectarBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderPayPalBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderPreviousPaymentBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderPriceBinding
import app.ui.binding2.ItemTicketDetailsReviewOrderRefundInstructionsBinding
import app.ui.binding2.ItemTicketDetailsSeasonJourneyDescriptionBinding
import com.firstgreatwestern.R

/**
 * dataSet defaults to empty, so the adapter can be built before any data exists and filled later
 * through submitItems. listener and callbacks are fixed for the adapter's lifetime and shared by
 * every holder that takes them.
 */
class TicketDetailsAdapter(
    dataSet: List<TicketDetailsViewData> = emptyList(),
    private val listener: TicketDetailsView,
    private val callbacks: SummaryCallbacks
) : BaseAdapter2<BaseViewHolder<TicketDetailsViewData>, TicketDetailsViewData>(dataSet) {

    /**
     * Starts as the constructor list, the same one handed to BaseAdapter2. It is the old list that
     * the next diff compares against.
     */
    override var items: List<TicketDetailsViewData> = dataSet

    override fun submitItems(adapterDataset: List<TicketDetailsViewData>) {
        // items must still hold the old list when the callback is built. Assigning the new list
        // first would compare it with itself and dispatch no changes. For example, going from two
        // rows to three, where the callback treats the first two as unchanged, dispatches one
        // insertion at position 2.
        DiffUtil.calculateDiff(TicketDetailsDiffCallback(items, adapterDataset))
            .dispatchUpdatesTo(this)
        items = adapterDataset
    }

    /**
     * viewType is compared with layout resource ids in order, and the 30 ids listed are distinct,
     * so at most one branch matches. The view passed in must be inflated from that same layout,
     * because a generated binding's bind throws when a required child view is missing.
     */
    override fun onCreateViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder<TicketDetailsViewData> {

        // An unknown view type yields null, which fails the cast below
        return when(viewType) {

            // The plusbuslist layout maps to CaltaRenViewHolder. Like the next two rows, it is
            // built from the binding alone.
            R.layout.item_plusbuslist_layout -> CaltaRenViewHolder(
                ItemPlusbuslistLayoutBinding.bind(view)
            )

            R.layout.item_ticket_details_extra_basket -> TicketExtraViewHolder(
                ItemTicketDetailsExtraBasketBinding.bind(view)
            )

            R.layout.item_ticket_details_extra_info -> SimpleTextViewHolder(
                ItemTicketDetailsExtraInfoBinding.bind(view)
            )

            // This is the only holder given both callbacks and listener, in that order after the
            // binding. A change to SummaryCallbacks reaches just this row type.
            R.layout.item_ticket_details_review_order_price -> BasketSummaryViewHolder(
                ItemTicketDetailsReviewOrderPriceBinding.bind(view), callbacks, listener
            )

            // From here on, holders that are given listener can call back into the
            // TicketDetailsView implementation; holders given only a binding cannot.
            R.layout.item_ticket_details_journey_description_chip_view -> OperatorChipViewHolder(
                ItemTicketDetailsJourneyDescriptionChipViewBinding.bind(view),listener
            )

            R.layout.layout_applied_view -> AppliedCardViewHolder(
                LayoutAppliedViewBinding.bind(view),listener
            )

            R.layout.item_ticket_details_linkable_textview -> LinkableTextViewHolder(
                ItemTicketDetailsLinkableTextviewBinding.bind(view),listener
            )

            R.layout.layout_applied_nodiscount_view -> PromoCardViewHolder(
                LayoutAppliedNodiscountViewBinding.bind(view),listener
            )

            R.layout.layout_carry_card_view -> CarryCardBannerViewHolder(
                LayoutCarryCardViewBinding.bind(view),listener
            )

            // The nectar layout uses LabelLogoViewHolder, which takes only the binding, as do the
            // two header rows after it.
            R.layout.item_ticket_details_review_order_nectar -> LabelLogoViewHolder(
                ItemTicketDetailsReviewOrderNectarBinding.bind(view)
            )

            R.layout.item_ticket_details_header -> SubHeaderViewHolder(
                ItemTicketDetailsHeaderBinding.bind(view)
            )

            R.layout.item_ticket_details_review_order_header -> ReviewOrderHeaderViewHolder(
                ItemTicketDetailsReviewOrderHeaderBinding.bind(view)
            )
            // layout_season_carry_card is paired with PlaceholderViewHolder and receives the
            // listener, unlike the season journey description row that follows.
            R.layout.layout_season_carry_card -> PlaceholderViewHolder(
                LayoutSeasonCarryCardBinding.bind(view),listener
            )
            R.layout.item_ticket_details_season_journey_description -> JourneyCardViewHolder(
                ItemTicketDetailsSeasonJourneyDescriptionBinding.bind(view)
            )


            // Two divider layouts are handled: this surface one by DividerViewHolder, and
            // item_ticket_details_list_divider further down by DividerViewHolder2.
            R.layout.item_ticket_details_list_divider_surface -> DividerViewHolder(
                ItemTicketDetailsListDividerSurfaceBinding.bind(view)
            )



            R.layout.item_evoucher_layout -> VoucherViewHolder(
                ItemEvoucherLayoutBinding.bind(view)
            )

            // The review order rows from here through the photocard row all take the binding plus
            // listener.
            R.layout.item_ticket_details_review_order_login -> ActionButtonsViewHolder(
                ItemTicketDetailsReviewOrderLoginBinding.bind(view), listener
            )

            R.layout.item_ticket_details_review_order_previous_payment -> PaymentMethodViewHolder(
                ItemTicketDetailsReviewOrderPreviousPaymentBinding.bind(view), listener
            )

            R.layout.item_ticket_details_review_order_card_pay -> PrimaryButtonViewHolder(
                ItemTicketDetailsReviewOrderCardPayBinding.bind(view), listener
            )

            R.layout.item_ticket_details_review_order_pay_pal -> ToggleableViewHolder(
                ItemTicketDetailsReviewOrderPayPalBinding.bind(view), listener
            )

            R.layout.item_ticket_details_review_order_google_pay -> EnableableButtonViewHolder(
                ItemTicketDetailsReviewOrderGooglePayBinding.bind(view), listener
            )

            R.layout.item_ticket_details_review_order_refund_instructions -> ComposeViewHolder(
                ItemTicketDetailsReviewOrderRefundInstructionsBinding.bind(view), listener
            )

            R.layout.item_ticket_details_review_order_confirm_change -> ButtonViewHolder(
                ItemTicketDetailsReviewOrderConfirmChangeBinding.bind(view), listener
            )

            R.layout.layout_photocard_view -> SeasonalPhotocardAlertViewHolder(
                LayoutPhotocardViewBinding.bind(view), listener
            )
            R.layout.item_ticket_details_list_divider -> DividerViewHolder2(
                ItemTicketDetailsListDividerBinding.bind(view)
            )

            R.layout.item_ticket_details_journey_description_header ->
                InfoViewHolder(
                    ItemTicketDetailsJourneyDescriptionHeaderBinding.bind(view)
                )


            // TicketLinkViewHolder is imported from app.basket.ui rather than this package's
            // viewholder folder, so changes there affect this row too.
            R.layout.item_restrict_link -> TicketLinkViewHolder(
                ItemRestrictLinkBinding.bind(view)
            )

            R.layout.item_review_order_messaging_banner -> MessagingBannerViewHolder2(
                ItemReviewOrderMessagingBannerBinding.bind(view)
            )

            // This is the only holder that takes an extra argument: false is passed between the
            // binding and the listener.
            R.layout.item_ticket_details_journey_description_view -> JourneyDetailsViewHolder(
                ItemTicketDetailsJourneyDescriptionViewBinding.bind(view), false, listener
            )

            // Adding a row type means adding its layout id here; otherwise it reaches the else
            // branch.
            R.layout.layout_expirecard_view -> ContainerClearViewHolder(
                LayoutExpirecardViewBinding.bind(view)
            )


            else -> null
        } as BaseViewHolder<TicketDetailsViewData>
    }
}
