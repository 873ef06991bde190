/*
 * Turns ListItem rows into RecyclerView view holders, choosing each holder by the row's view type,
 * which is a layout resource id. createViewHolder binds the already inflated view with the
 * matching generated binding and passes each holder the shared collaborators it needs: the
 * TicketDetailsView listener, DiscountCallbacks, ResourceProvider, the optional SummaryCallbacks,
 * or the adapter itself. updateDataset diffs the held rows against a replacement through
 * ViewDataDiffCallback, dispatches the changes, and only then stores the replacement. Whether
 * summaryCallbacks is null decides how journey legs behave and whether the price summary row can
 * be created.
 */
package app.ticketdetails

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.binding.CardImageBinding2
import app.binding.ImageCardBinding2
import app.binding.FrameImageCaptionBinding
import app.binding.ThumbnailCaptionAltBinding
import app.binding.ThumbnailCaptionBinding
import app.config2.ResourceProvider
import app.basket.ui.ActionButtonViewHolder
import app.basket.ui.OptionalTextViewHolder
import app.basket.ui.TextViewHolder
import app.binding.SimpleTextBinding
import app.ui.binding2.ItemOptionalTextBinding
import app.ui.binding2.MessagingBannerBinding2
import app.ticketdetails.viewholder.MessagingBannerViewHolder2
import app.basket.ui.TermsViewHolder
import app.basket.ui.TicketExtraViewHolder
import app.ticketdetails.viewholder.AppliedCardViewHolder
import app.ticketdetails.viewholder.BasketSummaryViewHolder
import app.ticketdetails.viewholder.VoucherViewHolder
import app.ui.binding2.EVouchersBinding
import app.ui.binding2.GooglePayButtonBinding
import app.ui.binding2.PromoDiscountBinding
import app.ui.binding2.TicketExtraViewBinding
import app.ticketdetails.viewholder.CarryCardAlertViewHolder
import app.ticketdetails.viewholder.CarryCardBannerViewHolder
import app.ticketdetails.viewholder.ClaimsViewHolder
import app.ticketdetails.viewholder.DiscountDetailsHolder
import app.ticketdetails.viewholder.DividerViewHolder
import app.ticketdetails.viewholder.DividerViewHolder2
import app.ticketdetails.viewholder.FareClassBannerViewHolder
import app.ticketdetails.viewholder.IconHeadlineViewHolder
import app.ticketdetails.viewholder.InfoViewHolder
import app.ticketdetails.viewholder.JourneyCardViewHolder
import app.ticketdetails.viewholder.JourneyDetailsViewHolder
import app.ticketdetails.viewholder.JourneyInfoViewHolder
import app.ticketdetails.viewholder.LinkableTextViewHolder
import app.ticketdetails.viewholder.ListItemViewHolder
import app.ticketdetails.viewholder.LoadingViewHolder
import app.ticketdetails.viewholder.MessagingBannerViewHolder
import app.ticketdetails.viewholder.OperatorChipViewHolder
import app.ticketdetails.viewholder.PlaceholderViewHolder
import app.ticketdetails.viewholder.CaltaRenViewHolder
import app.ticketdetails.viewholder.CaltaRenViewHolder2
import app.ticketdetails.viewholder.PostSalesErrorViewHolder
import app.ticketdetails.viewholder.RefundSummaryViewHolder
import app.ticketdetails.viewholder.RefundViewHolder
import app.ticketdetails.viewholder.ReferenceCardViewHolder
import app.ticketdetails.viewholder.ReviewOrderHeaderViewHolder
import app.ticketdetails.viewholder.SeasonalPhotocardAlertViewHolder
import app.ticketdetails.viewholder.SimpleTextViewHolder2
import app.ticketdetails.viewholder.SubHeaderViewHolder
import app.ticketdetails.viewholder.TermsAndConditionsViewHolder
import app.ticketdetails.viewholder.TicketQuantityViewHolder
import app.ticketdetails.viewholder.UpgradeViewHolder
import app.ui.binding2.VellaTiaItemBinding
import app.ui.binding2.ComposeViewBinding
import app.ui.binding2.IconHeadlineBinding
import app.ui.binding2.IconHeadlineBinding2
import app.ui.binding2.ItemTermsAndConditionsNcotBinding
import app.ui.binding2.ItemTicketDetailsChangeJourneyBinding
import app.ui.binding2.ItemTicketDetailsLinkableTextviewBinding
import app.ui.binding2.ItemTicketDetailsListDividerSurfaceBinding
import app.ui.binding2.ItemTicketDetailsPostSalesErrorBinding
import app.ui.binding2.ItemTicketDetailsPostSalesOptionsLoaderBinding
import app.ui.binding2.ItemTicketDetailsRefundRequestBinding
import app.ui.binding2.ItemTicketDetailsSeasonJourneyDescriptionBinding
import app.ui.binding2.JourneyDescriptionBinding
import app.ui.binding2.GalneTorBinding2
import app.ui.binding2.ListDividerBinding
import app.ui.binding2.ListDividerChipBinding
import app.ui.binding2.WelviDexItemBinding
import app.ui.binding2.BookingDetailsBinding
import app.ui.binding2.FareSummaryBinding
import app.ui.binding2.MessagingBannerBinding3
import app.ui.binding2.RefreshImageBinding
import app.ui.binding2.ReferenceCardBinding
import app.ui.binding2.ReservationItemsBinding
import app.ui.binding2.SubHeaderBinding
import app.ui.binding2.SubHeaderSurfaceBinding
import app.ui.binding2.TermsBinding
import app.ui.binding2.SelvoDorBannerBinding
import app.ui.binding2.UpgradeAvailableListBinding
import com.firstgreatwestern.R
import recyclerview.BaseAdapter2
import app.ui.base.BaseViewHolder
import adapter.ListItem

/**
 * Built with summaryCallbacks left null, the adapter can show every row except the review order
 * price row, whose holder dereferences those callbacks with !!. The initial dataSet defaults to
 * empty and goes both to BaseAdapter2 and to the private field below.
 */
class TicketDetailsAdapter3(
    dataSet: List<ListItem> = emptyList(),
    private val listener: TicketDetailsView,
    private val callbacks: DiscountCallbacks,
    private val resourceProvider: ResourceProvider,
    private val summaryCallbacks: SummaryCallbacks? = null
) : BaseAdapter2<BaseViewHolder<in ListItem>, ListItem>(dataSet) {

    /**
     * Shadows the constructor parameter of the same name. This mutable copy is what getDataSet
     * reports and what updateDataset diffs against, so it must always hold the rows currently
     * shown.
     */
    private var dataSet: List<ListItem> = dataSet

    /**
     * updateDataset reads this as the old side of its diff.
     */
    override fun getDataSet(): List<ListItem> = dataSet

    /**
     * Swaps the list reference without dispatching any change notification. updateDataset calls it
     * only after the diff has already been dispatched.
     */
    override fun dataSet(newDataSet: List<ListItem>) {
        dataSet = newDataSet
    }

    /**
     * A binding's bind checks that the view contains the ids its layout declares, so each branch
     * must pair a layout id with the binding generated for that same layout. A view type with no
     * branch produces null, and the cast to the non-null BaseViewHolder type then throws, so every
     * row's view type must be one listed here.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<in ListItem> = when (viewType) {
        R.layout.item_terms_and_conditions_ncot -> TermsViewHolder(ItemTermsAndConditionsNcotBinding.bind(view), listener)
        R.layout.item_ticket_details_collection_reference_view -> ReferenceCardViewHolder(ReferenceCardBinding.bind(view))
        R.layout.item_plusbuslist_layout -> CaltaRenViewHolder(FareSummaryBinding.bind(view))
        R.layout.item_caltaren_layout -> CaltaRenViewHolder2(GalneTorBinding2.bind(view))
        // The excess banner uses MessagingBannerViewHolder with MessagingBannerBinding3, while the
        // review order banner at the end uses the other banner holder and binding.
        R.layout.item_ticket_details_excess_banner -> MessagingBannerViewHolder(MessagingBannerBinding3.bind(view))
        R.layout.layout_season_carry_card -> PlaceholderViewHolder(ThumbnailCaptionAltBinding.bind(view), listener)
        R.layout.layout_applied_seaonal_carry_card -> CarryCardAlertViewHolder(FrameImageCaptionBinding.bind(view), listener)
        R.layout.layout_applied_view -> AppliedCardViewHolder(ImageCardBinding2.bind(view), listener)
        R.layout.layout_carry_card_view -> CarryCardBannerViewHolder(CardImageBinding2.bind(view), listener)
        // This is the only holder given DiscountCallbacks, alongside the listener.
        R.layout.item_ticket_details_footer -> DiscountDetailsHolder(BookingDetailsBinding.bind(view), callbacks, listener)
        R.layout.item_ticket_details_header -> SubHeaderViewHolder(SubHeaderBinding.bind(view))
        R.layout.layout_photocard_view -> SeasonalPhotocardAlertViewHolder(ThumbnailCaptionBinding.bind(view), listener)
        R.layout.item_ticket_details_upgrade_available -> UpgradeViewHolder(UpgradeAvailableListBinding.bind(view), listener)
        R.layout.item_ticket_details_post_sales_options_loader -> ListItemViewHolder(ItemTicketDetailsPostSalesOptionsLoaderBinding.bind(view))
        R.layout.item_ticket_details_post_sales_error -> PostSalesErrorViewHolder(ItemTicketDetailsPostSalesErrorBinding.bind(view), listener)
        // Besides the listener, this holder and LoadingViewHolder below also receive the adapter
        // itself.
        R.layout.item_ticket_details_seat_cycle_reservation_view -> JourneyInfoViewHolder(IconHeadlineBinding.bind(view), listener, this)
        R.layout.item_ticket_details_bike_reservation -> SimpleTextViewHolder2(VellaTiaItemBinding.bind(view))
        R.layout.item_ticket_details_journey_description_header -> InfoViewHolder(JourneyDescriptionBinding.bind(view))
        // Ticket details' legs are read-only; the review's (the adapter with summary callbacks) open
        // their seat and bike rows through the listener.
        R.layout.item_ticket_details_journey_description_view -> JourneyDetailsViewHolder(
            ReservationItemsBinding.bind(view),
            readOnly = summaryCallbacks == null,
            listener = listener
        )
        R.layout.item_ticket_details_itso_ticket_status_view -> IconHeadlineViewHolder(IconHeadlineBinding2.bind(view))
        R.layout.item_ticket_details_season_journey_description -> JourneyCardViewHolder(ItemTicketDetailsSeasonJourneyDescriptionBinding.bind(view))
        R.layout.item_ticket_details_journey_description_chip_view -> OperatorChipViewHolder(ListDividerChipBinding.bind(view), listener)
        R.layout.item_ticket_selection_banner -> FareClassBannerViewHolder(SelvoDorBannerBinding.bind(view), listener)
        R.layout.item_ticket_refresh_button -> LoadingViewHolder(RefreshImageBinding.bind(view), listener, this)
        // RefundSummaryViewHolder and ClaimsViewHolder are the two holders that receive the
        // ResourceProvider.
        R.layout.item_ticket_details_refund_summary -> RefundSummaryViewHolder(ComposeViewBinding.bind(view), listener, resourceProvider)
        R.layout.item_ticket_details_change_journey -> TicketQuantityViewHolder(ItemTicketDetailsChangeJourneyBinding.bind(view), listener)
        R.layout.item_ticket_details_refund_request -> RefundViewHolder(ItemTicketDetailsRefundRequestBinding.bind(view), listener)
        R.layout.item_ticket_details_delay_repay -> ClaimsViewHolder(WelviDexItemBinding.bind(view), listener, resourceProvider)
        R.layout.item_ticket_details_terms_and_conditions -> TermsAndConditionsViewHolder(TermsBinding.bind(view), listener)
        // The two divider layouts map to distinct holders and bindings. Swapping their ids would
        // make bind fail on the missing views.
        R.layout.item_ticket_details_list_divider_surface -> DividerViewHolder(ItemTicketDetailsListDividerSurfaceBinding.bind(view))
        R.layout.item_ticket_details_list_divider -> DividerViewHolder2(ListDividerBinding.bind(view))
        R.layout.item_ticket_details_linkable_textview -> LinkableTextViewHolder(ItemTicketDetailsLinkableTextviewBinding.bind(view), listener)
        // The review order header uses the surface variant of the sub-header binding, unlike the
        // plain header row above.
        R.layout.item_ticket_details_review_order_header -> ReviewOrderHeaderViewHolder(
            SubHeaderSurfaceBinding.bind(
                view
            )
        )
        // The review order's rows (ReviewOrderBuilder): extras and delivery, e-voucher, price summary
        R.layout.item_ticket_details_extra -> TicketExtraViewHolder(TicketExtraViewBinding.bind(view))
        R.layout.item_evoucher_layout -> VoucherViewHolder(EVouchersBinding.bind(view))
        // summaryCallbacks!! throws NullPointerException when this row reaches an adapter
        // constructed without summary callbacks, so the price row may only appear in data given to
        // an adapter that has them.
        R.layout.item_ticket_details_review_order_price -> BasketSummaryViewHolder(PromoDiscountBinding.bind(view), summaryCallbacks!!, listener)
        R.layout.item_ticket_details_review_order_google_pay -> ActionButtonViewHolder(GooglePayButtonBinding.bind(view), listener)
        // This and the next two rows are display-only: their holders get the binding alone, with
        // no listener.
        R.layout.item_topbanner -> OptionalTextViewHolder(ItemOptionalTextBinding.bind(view))
        R.layout.item_ticket_details_extra_info -> TextViewHolder(SimpleTextBinding.bind(view))
        R.layout.item_review_order_messaging_banner -> MessagingBannerViewHolder2(MessagingBannerBinding2.bind(view))
        else -> null
    } as BaseViewHolder<ListItem>

    /**
     * Replaces the rows with per-item change notifications instead of a full refresh. For example,
     * old rows A, B, C and new rows A, C, D, with matching hashes for equal letters, yield a
     * removal at position 1 and an insertion at position 2. A and C are neither reported changed
     * nor rebound.
     */
    override fun updateDataset(adapterDataset: List<ListItem>) {
        // The diff is computed synchronously on the calling thread and reads getDataSet while it
        // still returns the old rows. Storing the new list first would compare the new rows with
        // themselves and dispatch nothing.
        DiffUtil.calculateDiff(ViewDataDiffCallback(getDataSet(), adapterDataset)).dispatchUpdatesTo(this)
        // The list is stored only after dispatch, so from here on getDataSet returns the rows that
        // the notifications described.
        dataSet(adapterDataset)
    }
}
