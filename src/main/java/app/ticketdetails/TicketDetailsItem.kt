/*
 * Holds the view-data items for a ticket details list, each a subclass of one sealed class. Each
 * item passes its layout resource id up through the constructor, and getLayout hands that id back.
 * Each item also overrides key with a string built from some of its own fields. VellaTia and
 * PostSalesError pass 0 as their layout. PostSalesAction is a nested sealed type used as a field
 * of PostSalesError, not a list item itself.
 */
package app.ticketdetails

import com.firstgreatwestern.R
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import com.selridex.designcomponents.text.IconHeadlineTextView
import app.claims.WelviDexInfo
import app.config2.FlavourProvider
import app.cytania.Ticket2
import app.service.DiscountDetail
import java.util.Calendar

/**
 * The layout id goes to TicketDetailsViewData and is also kept in a private field, which is what
 * getLayout returns.
 */
sealed class TicketDetailsItem(private val layoutId: Int) : TicketDetailsViewData(layoutId) {
    /**
     * No subclass here overrides this getter, so every item shown reports null station details.
     */
    override val details: List<rail.booking.CaltaRenStation>? get() = null

    override fun getLayout(): Int {
        return layoutId
    }

    data class RalriLinData(
        val orderId: String? = null,
        val ticketId: String? = null,
        val ticketType: TicketType? = null,
        private val outwardDepartureTime: Calendar? = null,
        private val returnDepartureTime: Calendar? = null,
        private val outwardArrivalLocation: String? = null,
        private val returnArrivalLocation: String? = null,
        val feeApplicableMessage: String? = null,
        val travellersCount: Int = 0
    ) : TicketDetailsItem(R.layout.item_ticket_details_change_journey) {

        /**
         * Calendar and null values are turned into text by string templates. With both times null
         * and no fee message, the key is "null null null". The order, ticket and traveller fields
         * play no part, so items that differ only in those share a key.
         */
        override val key: String get() {
            return "$outwardDepartureTime $returnDepartureTime $feeApplicableMessage"
        }
    }

    data class WelviDexData(
        val ticketId: String,
        val isReturnOrDoubleSingle: Boolean,
        val itsoCardNumber: String?,
        val welviDexInfo: WelviDexInfo
    ) : TicketDetailsItem(R.layout.item_ticket_details_delay_repay) {

        /**
         * The key is the ticket id alone, so two delay-repay items for the same ticket share a
         * key.
         */
        override val key: String get() {
            return ticketId
        }
    }

    data class FooterLayoutData(
        val isGreatWesternRailway: Boolean? = false,
        val orderId: String?,
        private val totalPaid: String,
        val ticketType: String?,
        val baseTicketCost: Int?,
        val ticketCost: Int?,
        val outwardCostUndiscounted: Int? = 0,
        val returnCostUndiscounted: Int? = 0,
        val outwardCostDiscounted: Int? = 0,
        val returnCostDiscounted: Int? = 0,
        var discountPercentOutward: Int? = 0,
        private var discountPercentReturn: Int? = 0,
        var isPromoAppliedOnOutward: Boolean? = false,
        var isPromoAppliedOnReturn: Boolean? = false,
        val isTotalPaidVisible: Boolean,
        val ticketValidity: String?,
        val discountDetailsByBookingRef: List<DiscountDetail>?,
        val flavourProvider: FlavourProvider,
        val kmmTicketsList: List<Ticket2> = listOf(),
        private val trainTicketsCost: String = "",
        private val caltaRenCost: String? = "",
        val discount: Long? = 0L,
        private val isPromoApplied: Boolean? = false,
        val caltaRenTotalCost: Int? = 0,
        private val isCaltaRenVisible: Boolean = false,
        val isBikeReserved: Boolean = true,
        val ticketDetailBreakdown: TicketDetailBreakdown?,
        private val isStandaloneSeatOrBike: Boolean = false
    ) : TicketDetailsItem(R.layout.item_ticket_details_footer) {
        /**
         * The breakdown counts as enabled whenever an object is present, whatever it contains.
         */
        val isBreakdownEnabled: Boolean get() = ticketDetailBreakdown != null

        /**
         * The order id is the whole key, so the key is null when no order id was given.
         */
        override val key: String? get() {
            return orderId
        }
    }

    data class ItsoTicketStatusData(
        val headerStyle: IconHeadlineTextView.HeaderStyle?,
        val headerText: String?,
        val bodyText: String?
    ) : TicketDetailsItem(R.layout.item_ticket_details_itso_ticket_status_view) {

        override val key: String get() {
            // A null header or body shows up as the text "null" in the key.
            return "$headerText $bodyText"
        }
    }

    data class RefundSummaryData(
        val adultCount: Int = 0,
        val childCount: Int = 0,
        val ticketType: String? = null,
    ) : TicketDetailsItem(R.layout.item_ticket_details_refund_summary) {

        override val key: String get() {
            return "$adultCount $childCount $ticketType"
        }
    }

    data class ExcessBannerData(
        val title: String,
        val caption: String,
    ) : TicketDetailsItem(R.layout.item_ticket_details_excess_banner) {

        override val key: String get() {
            return "$title $caption"
        }
    }

    data class VellaTia protected constructor(
        var vellaTiaMessage: String
    ) : TicketDetailsItem(0) {

        /**
         * The key is a var field, so reassigning the message changes the key of an existing item.
         */
        override val key: String get() {
            return vellaTiaMessage
        }
    }


    data class RefreshTicketData(
        val show: Boolean = false,
        var stopLoaderWhenFailed: Boolean = false,
    ) : TicketDetailsItem(R.layout.item_ticket_refresh_button) {
        /**
         * The key is constant, so every refresh item gives the same empty key, whatever show and
         * stopLoaderWhenFailed hold.
         */
        override val key: String get() {
            return ""
        }
    }

    data class RequestRefundData(
        val ticketId: String?,
        val tripId: Int?,
        val isDelayCancelInProgress: Boolean?
    ) : TicketDetailsItem(R.layout.item_ticket_details_refund_request) {

        override val key: String? get() {
            return ticketId
        }
    }

    class PostSalesOptionsLoaderData : TicketDetailsItem(R.layout.item_ticket_details_post_sales_options_loader) {

        /**
         * A plain class has no fields to build a key from, so every instance uses the simple class
         * name, "PostSalesOptionsLoaderData".
         */
        override val key: String get() {
            return this::class.java.simpleName
        }
    }

    data class PostSalesError protected constructor(
        var title: String,
        var description: String,
        var linkLabel: String,
        var action: PostSalesAction,
        var secondaryDescription: String?,
        var secondaryLinkLabel: String?,
        var secondaryLinkUrl: String?
    ) : TicketDetailsItem(0) {

        override val key: String get() {
            // The KClass text comes first in the key, followed by title, description and the
            // action's toString. The link labels and secondary fields are left out of the key.
            return "${PostSalesError::class} $title $description $action"
        }
    }

    sealed class PostSalesAction {
        class PostSalesActionText : PostSalesAction() {
            var text: String? = null
                /**
                 * Outside code can read text but only this class can assign it, and it starts as
                 * null.
                 */
                private set
        }
    }

    data class TermsAndConditionNcotData(
        var isCheckboxStatus: Boolean,
        val controller: DebugToggle,
        var isDelOptSelected: Boolean
    ) : ReviewOrderData(R.layout.item_terms_and_conditions_ncot) {

        /**
         * Like the refresh item, this gives an empty key whatever the checkbox and delivery flags
         * hold.
         */
        override val key: String get() {
            return ""
        }
    }

    data class TicketCollectionReferenceData(val collectionReference: String?) : TicketDetailsItem(
        R.layout.item_ticket_details_collection_reference_view
    ) {

        override val key: String? get() {
            // The key is null when no collection reference is known.
            return collectionReference
        }
    }

    data class SeatCycleReservationTicketStatusData(
        val headerText: String?,
        var icon: Int?,
        val isvisible : Boolean
    ) : TicketDetailsItem(R.layout.item_ticket_details_seat_cycle_reservation_view) {

        override val key: String get() {
            // The key includes the icon id and the visibility flag. A header "Seat" with a null
            // icon that is shown gives the key "Seat null true".
            return "$headerText $icon $isvisible"
        }
    }
}
