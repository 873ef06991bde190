/*
 * Provides the list adapter for the ticket details and review order screens, where each
 * TicketDetailsViewData row is shown by a view holder picked from its view type, which is a layout
 * resource ID. createViewHolder wraps the already created view in the binding class for that
 * layout. It passes listener to the holders that take it, and also callbacks to the price row.
 * When a new list arrives, updateDataSet diffs it against the current dataSet with
 * TicketDetailsDiffCallback, sends the resulting changes to the adapter, and only then stores the
 * new list.
 */
package app.ticketdetails

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.firstgreatwestern.R
import app.basket.ui.ActionButtonViewHolder
import app.basket.ui.ActionButtonsViewHolder
import app.basket.ui.ActionViewHolder
import app.basket.ui.ButtonTextViewHolder
import app.basket.ui.ButtonViewHolder
import app.ticketdetails.viewholder.ComposeViewHolder
import app.basket.ui.DescriptionViewHolder
import app.basket.ui.DividerSurfaceViewHolder
import app.basket.ui.DividerViewHolder
import app.basket.ui.EnabledViewHolder
import app.basket.ui.HighlightedTextViewHolder
import app.basket.ui.JourneyDescriptionViewHolder
import app.basket.ui.JourneyDetailViewHolder
import app.basket.ui.LogoViewHolder
import app.basket.ui.MessagingBannerViewHolder
import app.basket.ui.OperatorChipViewHolder
import app.basket.ui.OptionalTextViewHolder
import app.basket.ui.PaymentMethodViewHolder
import app.basket.ui.ReviewOrderHeaderViewHolder
import app.basket.ui.SubHeaderViewHolder
import app.basket.ui.TermsViewHolder
import app.basket.ui.TextViewHolder
import app.basket.ui.TicketExtraViewHolder
import app.basket.ui.TicketLinkViewHolder
import app.binding.CardImageBinding2
import app.binding.ContainerBinding2
import app.binding.FrameImageBinding
import app.binding.ImageCardBinding2
import app.binding.ThumbnailCaptionAltBinding
import app.binding.ThumbnailCaptionBinding
import app.ticketdetails.viewholder.AppliedCardViewHolder
import app.ticketdetails.viewholder.BasketSummaryViewHolder
import app.ticketdetails.viewholder.CarryCardBannerViewHolder
import app.ticketdetails.viewholder.ContainerClearViewHolder
import app.ticketdetails.viewholder.PlaceholderViewHolder
import app.ticketdetails.viewholder.CaltaRenViewHolder
import app.ticketdetails.viewholder.CaltaRenViewHolder2
import app.ticketdetails.viewholder.PromoCardViewHolder
import app.ticketdetails.viewholder.SeasonalPhotocardAlertViewHolder
import app.ticketdetails.viewholder.VoucherViewHolder
import app.ui.binding2.ActionButtonsBinding
import app.ui.binding2.ComposeViewBinding2
import app.ui.binding2.ConfirmChangeBinding
import app.ui.binding2.EVouchersBinding
import app.ui.binding2.EvoucherButtonBinding
import app.ui.binding2.FareSummaryBinding
import app.ui.binding2.GooglePayButtonBinding
import app.ui.binding2.ItemTermsAndConditionsNcotBinding
import app.ui.binding2.ItemTicketDetailsLinkableTextviewBinding
import app.ui.binding2.ItemTicketDetailsListDividerSurfaceBinding
import app.ui.binding2.ItemTicketDetailsSeasonJourneyDescriptionBinding
import app.ui.binding2.JourneyDescriptionBinding
import app.ui.binding2.GalneTorBinding2
import app.ui.binding2.LabelLogoBinding
import app.ui.binding2.LinkBinding
import app.ui.binding2.ListDividerBinding
import app.ui.binding2.ListDividerChipBinding
import app.ui.binding2.MessagingBannerBinding2
import app.ui.binding2.PaymentButtonsBinding
import app.ui.binding2.PaypalButtonBinding
import app.ui.binding2.PromoDiscountBinding
import app.ui.binding2.ReservationItemsBinding
import app.ui.binding2.ReviewOrderCardPayBinding
import app.ui.binding2.SimpleTextBinding
import app.ui.binding2.SubHeaderBinding
import app.ui.binding2.SubHeaderSurfaceBinding
import app.ui.binding2.TicketExtraViewBinding
import app.ui.binding2.TopBannerBinding
import app.recyclerview.BaseAdapter2
import app.ui.base.BaseViewHolder

/**
 * dataSet defaults to an empty list, so the adapter can be built before any rows exist. listener
 * and callbacks are kept for the adapter's lifetime and shared by every holder it creates that
 * takes them.
 */
class TicketDetailsAdapter2(
    dataSet: List<TicketDetailsViewData> = emptyList(),
    private val listener: TicketDetailsView,
    private val callbacks: SummaryCallbacks,
) : BaseAdapter2<BaseViewHolder<TicketDetailsViewData>, TicketDetailsViewData>(dataSet) {

    /**
     * Overrides the base property with a mutable field seeded from the constructor argument.
     * updateDataSet replaces it after each diff, so after an update it holds the list that the
     * dispatched changes led to.
     */
    override var dataSet: List<TicketDetailsViewData> = dataSet

    /**
     * viewType is matched against layout resource IDs, so the view passed in must have been
     * inflated from that same layout for the binding's bind call to find its child views. Each
     * branch pairs one layout with one binding class and one holder. Each branch yields its own
     * holder type, and the whole when is cast to BaseViewHolder<TicketDetailsViewData>. For a
     * viewType not listed, the else branch gives null, and casting null to that non-null type
     * throws at runtime.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<TicketDetailsViewData> = when (viewType) {
        R.layout.item_evoucher_layout -> VoucherViewHolder(EVouchersBinding.bind(view))
        R.layout.item_caltaren_layout -> CaltaRenViewHolder2(GalneTorBinding2.bind(view))
        R.layout.item_plusbuslist_layout -> CaltaRenViewHolder(FareSummaryBinding.bind(view))
        // Holders built with listener receive the same TicketDetailsView given to the adapter.
        // Rows such as the headers, text and dividers are built from their binding alone.
        R.layout.item_terms_and_conditions_ncot -> TermsViewHolder(ItemTermsAndConditionsNcotBinding.bind(view), listener)
        R.layout.item_ticket_details_extra -> TicketExtraViewHolder(TicketExtraViewBinding.bind(view))
        R.layout.item_ticket_details_extra_info -> TextViewHolder(SimpleTextBinding.bind(view))
        R.layout.item_ticket_details_header -> SubHeaderViewHolder(SubHeaderBinding.bind(view))
        R.layout.item_topbanner -> OptionalTextViewHolder(TopBannerBinding.bind(view))
        R.layout.layout_applied_nodiscount_view -> PromoCardViewHolder(FrameImageBinding.bind(view), listener)
        R.layout.layout_photocard_view -> SeasonalPhotocardAlertViewHolder(ThumbnailCaptionBinding.bind(view), listener)
        R.layout.layout_season_carry_card -> PlaceholderViewHolder(ThumbnailCaptionAltBinding.bind(view), listener)
        R.layout.item_restrict_link -> TicketLinkViewHolder(LinkBinding.bind(view))
        R.layout.item_review_order_messaging_banner -> MessagingBannerViewHolder(MessagingBannerBinding2.bind(view))
        R.layout.item_ticket_details_journey_description_chip_view -> OperatorChipViewHolder(ListDividerChipBinding.bind(view), listener)
        R.layout.item_ticket_details_journey_description_header -> DescriptionViewHolder(JourneyDescriptionBinding.bind(view))
        // The second argument is a fixed false for every row of this layout, and listener is
        // passed by name.
        R.layout.item_ticket_details_journey_description_view -> JourneyDetailViewHolder(ReservationItemsBinding.bind(view), false, listener = listener)
        R.layout.item_ticket_details_linkable_textview -> HighlightedTextViewHolder(ItemTicketDetailsLinkableTextviewBinding.bind(view), listener)
        R.layout.item_ticket_details_list_divider -> DividerViewHolder(ListDividerBinding.bind(view))
        R.layout.item_ticket_details_list_divider_surface -> DividerSurfaceViewHolder(ItemTicketDetailsListDividerSurfaceBinding.bind(view))

        // Review Order
        R.layout.item_ticket_details_review_order_card_pay -> ButtonViewHolder(ReviewOrderCardPayBinding.bind(view), listener)
        R.layout.item_ticket_details_review_order_confirm_change -> ButtonTextViewHolder(ConfirmChangeBinding.bind(view), listener)
        R.layout.item_ticket_details_review_order_google_pay -> ActionButtonViewHolder(GooglePayButtonBinding.bind(view), listener)
        R.layout.item_ticket_details_review_order_header -> ReviewOrderHeaderViewHolder(SubHeaderSurfaceBinding.bind(view))
        R.layout.item_ticket_details_review_order_login -> ActionButtonsViewHolder(ActionButtonsBinding.bind(view), listener)
        R.layout.item_ticket_details_review_order_nectar -> LogoViewHolder(LabelLogoBinding.bind(view))
        R.layout.item_ticket_details_review_order_pay_pal -> EnabledViewHolder(PaypalButtonBinding.bind(view), listener)
        R.layout.item_ticket_details_review_order_previous_payment -> PaymentMethodViewHolder(PaymentButtonsBinding.bind(view), listener)
        // Only this price row receives callbacks, together with listener, so SummaryCallbacks
        // reaches no other holder.
        R.layout.item_ticket_details_review_order_price -> BasketSummaryViewHolder(PromoDiscountBinding.bind(view), callbacks, listener)
        R.layout.item_ticket_details_review_order_refund_instructions -> ComposeViewHolder(ComposeViewBinding2.bind(view), listener)
        // Uses named arguments: the binding goes into the parameter called view.
        R.layout.item_ticket_details_review_order_voucher -> ActionViewHolder(view = EvoucherButtonBinding.bind(view), listener = listener)

        R.layout.item_ticket_details_season_journey_description -> JourneyDescriptionViewHolder(ItemTicketDetailsSeasonJourneyDescriptionBinding.bind(view))

        R.layout.layout_applied_view -> AppliedCardViewHolder(ImageCardBinding2.bind(view), listener)
        R.layout.layout_carry_card_view -> CarryCardBannerViewHolder(CardImageBinding2.bind(view), listener)
        R.layout.layout_expirecard_view -> ContainerClearViewHolder(ContainerBinding2.bind(view))

        else -> null
    } as BaseViewHolder<TicketDetailsViewData>

    // assign new data to the adapter and notify diff
    override fun updateDataSet(adapterDataset: List<TicketDetailsViewData>) {
        // The diff must be computed from the current dataSet before it is overwritten. Assigning
        // adapterDataset first would compare the new list with itself and dispatch no changes.
        // calculateDiff runs synchronously on the calling thread, so a long list costs that thread
        // the full diff time.
        DiffUtil.calculateDiff(TicketDetailsDiffCallback(dataSet, adapterDataset)).dispatchUpdatesTo(this)
        // Stored after dispatch, so the next update diffs against this list.
        dataSet = adapterDataset
    }
}
