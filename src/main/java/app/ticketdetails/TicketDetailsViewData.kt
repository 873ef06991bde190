/*
 * Models the rows of a ticket details list. Each row type extends the abstract ListItem, passes
 * its layout resource id to the base constructor, and supplies a key string and an optional list
 * of stations. Two rows are compared through haveSameKey and haveSameDetails, which look only at
 * those two values and ignore the row's type and layout. So rows of different classes can count as
 * the same when their keys match. Most row types are data classes, so their full equals also
 * covers every constructor property.
 */
package app.ticketdetails

import adapter.ListItem
import app.booking.model.EvoucherListResponse.Evoucher
import app.config2.FlavourProvider
import app.reviewyourorder.EVoucherStatus
import com.firstgreatwestern.R
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.designcomponents.listview.ListDivider.DividerStyle
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView.TicketExtraData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraViewBasket.ExtraItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import pricing.PriceFormatter
import rail.booking.CaltaRenStation

/**
 * Holds the layout id given by each subclass and returns it from getLayout; it adds no other state
 * of its own.
 */
abstract class TicketDetailsViewData(private val layoutId: Int) : ListItem() {

    override fun getLayout(): Int {
        return layoutId
    }

    /**
     * Plain string equality on the keys. Two null keys match, so two ExtraViewData rows with null
     * extraData count as the same. Keys from different row types also match, for example
     * HeaderViewData("Tickets") and ExtraInfoViewData("Tickets").
     */
    fun haveSameKey(that: TicketDetailsViewData): Boolean {
        return key == that.key
    }

    /**
     * Uses List equality, element by element. Null equals null, but null never equals an empty
     * list, so a CaltaRenBasketViewData (empty list) differs from a HeaderViewData (null).
     */
    fun haveSameDetails(that: TicketDetailsViewData): Boolean {
        return details == that.details
    }

    /**
     * Every subclass computes this in a getter or initializer from its own fields. Rows with
     * mutable fields therefore report a key that follows the current field values.
     */
    abstract val key: String?

    abstract val details: List<CaltaRenStation>?

    data class HeaderViewData(
            val headerText: String
    ) : TicketDetailsViewData(R.layout.item_ticket_details_header) {

        // Stored once as null, unlike the getters used by the other row types.
        override val details: List<CaltaRenStation>? = null

        override val key: String?
            get() = headerText

    }

    /**
     * The key is the header text alone, so two rows with the same header but different prices have
     * the same key and differ only through details.
     */
    data class CaltaRenViewData(
            private val headerText: String,
            val price: String?,
            val caltaRenStations: List<CaltaRenStation>
    ) : TicketDetailsViewData(R.layout.item_caltaren_layout) {

        override val key: String?
            get() = headerText

        /**
         * This is the only item type that exposes station details, so haveSameDetails can tell two
         * CaltaRen rows apart by their stations.
         */
        override val details: List<CaltaRenStation>?
            get() = caltaRenStations

    }

    /**
     * Holds station names as plain strings rather than CaltaRenStation objects, and uses the
     * plus-bus list layout.
     */
    data class CaltaRenBasketViewData(
            private val headerText: String,
            val price: String?,
            val caltaRenStations: List<String>
    ) : TicketDetailsViewData(R.layout.item_plusbuslist_layout) {

        override val key: String?
            get() = headerText

        // Basket entries carry no station details
        override val details: List<CaltaRenStation>
            get() = emptyList()

    }

    data class TopBannerViewData(
            val isTopBannerShow: Boolean = false,
            val topBannerMessage: String = ""
    ) : TicketDetailsViewData(R.layout.item_topbanner) {

        /**
         * Two banners built with the default message share one key whatever isTopBannerShow is.
         */
        override val key: String?
            get() = topBannerMessage.toString()

        override val details: List<CaltaRenStation>?
                get() = null
    }

    data class TicketBannerViewData(
            val messageId: Int
    ) : TicketDetailsViewData(R.layout.item_review_order_messaging_banner) {

        /**
         * The key is the decimal text of the resource id, so two banners showing the same message
         * share a key.
         */
        override val key: String?
            get() = messageId.toString()

        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class JourneyDescriptionViewData(
            val departureLocation: String,
            val arrivalLocation: String,
            val departureTime: String? = null,
            val arrivalTime: String? = null,
            val reservedCoachAndSeat: String? = null,
            val reservedDialogMsg: String = "",
            val isShowOrangeBg: Boolean = false,
            private val isClickOnReservation: Boolean = false,
            val legReservation: List<Reservation> = emptyList(),
            val seatActionLabel: String? = null,
            private val isTrain: Boolean = true,
            val isAwcTocWithAwcLegs: Boolean = false,
            private val isOutward: Boolean = false,
            val legIndex: Int? = null,
            val isUpgradeFlow: Boolean = false,
            val isAwc: Boolean = false,
            val reservedBike: String? = null) :
            TicketDetailsViewData(R.layout.item_ticket_details_journey_description_view) {

        /**
         * The trailing dollar sign has no identifier after it, so it stays literal text: "Bristol"
         * and "London" give "Bristol London$". Times, seats, legIndex and the flags are left out,
         * so two legs between the same stations share a key.
         */
        override val key: String?
            get() = "$departureLocation $arrivalLocation$"
        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class JourneyDescriptionHeaderViewData(
            val title: String? = null,
            val titlePostfix: String? = null,
            val subtitle: String? = null
    ) : TicketDetailsViewData(R.layout.item_ticket_details_journey_description_header) {

        /**
         * Null when no title is given, so every untitled header shares the null key.
         */
        override val key: String?
            get() = title
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class JourneyDescriptionSeasonViewData(val validFrom: String?,
                                            val validTo: String?,
                                            val departureLocation: String,
                                            val arrivalLocation: String) : TicketDetailsViewData(R.layout.item_ticket_details_season_journey_description) {

        /**
         * Only the validity dates form the key; null dates appear as the text "null", giving "null
         * null" when both are missing.
         */
        override val key: String?
            get() = "$validFrom $validTo"
        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class JourneyDescriptionChipViewData(
            val durationString: String?,
            val longDurationString: String?,
            val changesString: String?,
            val ticketService: TicketService,
            val flavourProvider: FlavourProvider) :
            TicketDetailsViewData(R.layout.item_ticket_details_journey_description_chip_view) {

        /**
         * Combines the duration text with the number of operators on the service, e.g. "2h 5m" and
         * two operators give "2h 5m 2". Changes and flavourProvider do not affect the key.
         */
        override val key: String?
            get() = "$durationString ${ticketService.operators.size}"
        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class ExtraViewData(val extraData: TicketExtraData?) :
            TicketDetailsViewData(R.layout.item_ticket_details_extra) {

        /**
         * Null when extraData is null, which makes all such rows match under haveSameKey.
         */
        override val key: String?
            get() = extraData?.title
        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class ExtraBasketViewData(
        val extraData: ExtraItem?
    ) :
        TicketDetailsViewData(R.layout.item_ticket_details_extra_basket) {

        override val key: String?
            get() = extraData?.title
        override val details: List<CaltaRenStation>?
            get() = null

    }

    /**
     * The lambda properties take part in the data class equals, and lambdas compare by identity,
     * so rows built with fresh lambdas are never equal even when all other fields match.
     */
    data class EvoucherViewData(val voucherList: ArrayList<Evoucher>?,
                            private val headerText: String,
                            private var isFirstLoadDone: Boolean = false,
                            val onRedeem: ((String, String, (EVoucherStatus) -> Unit) -> Unit)? = null,
                            val onVoucherSelect: ((ArrayList<Evoucher?>) -> Unit)? = null,
                            val onstatusChange: ((String, String, EVoucherStatus, Boolean) -> Unit)? = null,
                            private var status: EVoucherStatus? = null,
                            var edtVoucher: String,
                            var edtPin: String,
                            var ApiStatus: EVoucherStatus,
                            val amountToPay: Int,
                            val isOpen: Boolean
    ) :
            TicketDetailsViewData(R.layout.item_evoucher_layout) {

        /**
         * The key is only "true" or "false", so every voucher row in the same load state shares a
         * key regardless of vouchers, inputs or status.
         */
        override val key: String?
            get() = isFirstLoadDone.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class ExtraInfoViewData(val extraInfo: String) :
            TicketDetailsViewData(R.layout.item_ticket_details_extra_info) {

        /**
         * The whole text is the key, so rows with the same text match.
         */
        override val key: String?
            get() = extraInfo
        override val details: List<CaltaRenStation>?
            get() = null

    }

    /**
     * An open, non-data class, so equals falls back to identity; UpgradeViewHolder draws it as the
     * upgrade row.
     */
    open class SelvoDorViewData(
        val ticketName: String? = null,
        val fareClass: FareClassType? = null,
        val ticketType: TicketType? = null,
        val currentFare: UpgradeableFare? = null,
        val upgradeFare: UpgradeableFare? = null,
        val outboundTicketService: TicketService? = null,
        val returnTicketService: TicketService? = null,
    ) : TicketDetailsViewData(R.layout.item_ticket_details_upgrade_available) {

        /**
         * Null when ticketName is not given, as in the summary subclass.
         */
        override val key: String?
            get() = ticketName
        override val details: List<CaltaRenStation>?
            get() = null

        /**
         * Takes the current fare's toPayPence, then the upgrade fare's, drops nulls and zeros, and
         * formats the first value left, or 0 if none remain. For example, current 0 and upgrade
         * 1250 formats 1250; current 900 and upgrade 1250 formats 900; both fares null formats 0.
         */
        fun getPayablePrice(): String = PriceFormatter.formatPence(listOfNotNull(currentFare?.toPayPence,
                upgradeFare?.toPayPence).filterNot { it == 0 }.firstOrNull() ?: 0)

    }

    /**
     * Built through the parent's no-argument constructor, so every field is null and the key is
     * always null. It uses the parent's upgrade layout.
     */
    class SelvoDorSummaryViewData : TicketDetailsViewData.SelvoDorViewData() {

        override val key: String?
            get() = ticketName
        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class RestrictLinkViewData(
            val ticketRestrictionInfo: String = ""
    ) : TicketDetailsViewData(R.layout.item_restrict_link) {

        /**
         * toString on a String returns the same text, so the key is the restriction text itself.
         */
        override val key: String?
            get() = ticketRestrictionInfo.toString()
        override val details: List<CaltaRenStation>?
            get() = null


    }

    data class ExpireCardViewData(
            private val messageId: Int
    ) : TicketDetailsViewData(R.layout.layout_expirecard_view) {

        /**
         * As with the other message-id cards, the key is the id's decimal text, so two expiry
         * cards with the same message match.
         */
        override val key: String?
            get() = messageId.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class PhotoCardViewData(
            private val messageId: Int
    ) : TicketDetailsViewData(R.layout.layout_photocard_view) {

        override val key: String?
            get() = messageId.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class AppliedCardViewData(
            private val messageId: Int, val passengers: List<GarvoriaList>?
    ) : TicketDetailsViewData(R.layout.layout_applied_view) {

        /**
         * The passengers list takes no part in the key, only in data class equality.
         */
        override val key: String?
            get() = messageId.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class AppliedCardNoDiscountViewData(
            private val messageId: Int, val passengers: List<GarvoriaList>?
    ) : TicketDetailsViewData(R.layout.layout_applied_nodiscount_view) {

        override val key: String?
            get() = messageId.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class CarryCardSeasonalViewData(
            private val messageId: Int, private val passengers: List<GarvoriaList>?
    ) : TicketDetailsViewData(R.layout.layout_carry_card_seasonal) {

        /**
         * Passengers are private here and affect only equals, not the key.
         */
        override val key: String?
            get() = messageId.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class CarryCardAppliedSeasonalViewData(
            private val messageId: Int, private val passengers: List<GarvoriaList>?
    ) : TicketDetailsViewData(R.layout.layout_applied_seaonal_carry_card) {

        override val key: String?
            get() = messageId.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class TermsAndConditionsViewData(
            val content: List<String>,
            val purchaseDateCopy: String,
            val name: String,
            val phoneNumber: String,
            val phoneCopy: String,
            val url: String,
            val urlCopy: String,
            val breakJourney: String
    ) : TicketDetailsViewData(R.layout.item_ticket_details_terms_and_conditions) {

        /**
         * Uses List.toString, e.g. "[Line one, Line two]", so rows with the same paragraphs share
         * a key even when the contact, URL or date copy differs.
         */
        override val key: String?
            get() = content.toString()

        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class LinkableTextViewData(
            val ticketName: String,
            val ticketUsage: String,
            val ticketFareType: String?,
            val actionString: String? = null,
            val priceId: String? = null
    ) : TicketDetailsViewData(R.layout.item_ticket_details_linkable_textview) {

        override val key: String?
            get() = ticketName

        override val details: List<CaltaRenStation>?
            get() = null

    }

    data class ListDividerSurfaceViewData(
            val dividerStyle: DividerStyle
    ) : TicketDetailsViewData(R.layout.item_ticket_details_list_divider_surface) {

        /**
         * The key is whatever DividerStyle.toString returns, so a surface divider and a plain
         * divider of the same style have equal keys although their layouts differ.
         */
        override val key: String?
            get() = dividerStyle.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class ListDividerViewData(
            val dividerStyle: DividerStyle
    ) : TicketDetailsViewData(R.layout.item_ticket_details_list_divider) {
        /**
         * Same key rule as the surface divider, so two dividers of one style in a list have the
         * same key.
         */
        override val key: String?
            get() = dividerStyle.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }

    data class SeatReservationViewData(
            val seatState: Int
    ) : TicketDetailsViewData(R.layout.seat_reservation_item) {
        /**
         * The key is the integer seat state as text, so rows in the same state match.
         */
        override val key: String?
            get() = seatState.toString()
        override val details: List<CaltaRenStation>?
            get() = null
    }
}
