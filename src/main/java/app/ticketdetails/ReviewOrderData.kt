/*
 * Defines the row models for a review-order list as a sealed hierarchy. Each subclass passes a
 * layout resource up to the base class, which hands it to TicketDetailsViewData and returns it
 * from getLayout. Each subclass also builds a key string from some of its own fields. The
 * data-class rows get generated equality. The plain classes either keep identity equality or
 * hand-write equals, hashCode and toString over their mutable fields. Rows with lateinit fields
 * must have them assigned before any member that reads them runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ticketdetails

import app.config2.FlavourProvider
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoCodeHelperClass
import ui.list.ChildItem
import refund.RefundRecipient

/**
 * The layout id is kept privately so getLayout can return the same value that was passed to the
 * superclass constructor.
 */
sealed class ReviewOrderData(private val layoutRes: Int) : TicketDetailsViewData(layoutRes) {
    /**
     * No subclass here overrides details, so every review-order row reports null.
     */
    override val details: List<rail.booking.CaltaRenStation>? get() = null
    /**
     * Every subclass below also overrides this to return null, so no row in this hierarchy has
     * child items.
     */
    open fun getChildItems(): List<ChildItem>? = null


    override fun getLayout(): Int {
        return layoutRes
    }

    /**
     * The key joins only ticketName and price, so "Off-Peak" and "12.50" give "Off-Peak + 12.50".
     * Two headers differing only in passengers or flags share a key, though data-class equality
     * still tells them apart.
     */
    data class ReviewOrderHeaderData(
            val ticketName: String,
            val passengers: String,
            val price: String,
            val priceLabelOne: String?,
            val priceLabelTwo: String?,
            val isCojVersion: Boolean,
            val isGroupSaver: Boolean
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_header) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return ticketName + " + " + price
        }

    }

    /**
     * All constructor properties, including the mutable vars, take part in the generated equals
     * and hashCode. Reassigning a var therefore changes the hash of an instance already held in a
     * hashed collection. The key reads only trainCost and totalToPay, and a null trainCost is
     * rendered as "null", e.g. "null + 10.00".
     */
    data class PriceData(val isGreatWesternRailway: Boolean?,
                    val ticketType: String?,
                    private val trainCost: String?,
                    val caltaRenCost: String?,
                    val vellaTia: Boolean?,
                    val evoucehCost: String?,
                    val firstBusCost: String?,
                    val travelCardCost: String?,
                    val adminFeeAvoidanceMessageVisible: Boolean,
                    val adminFee: String?,
                    val ticketDifference: String?,
                    val discount: Int?,
                    val totalToPay: String,
                    private val totalToPayLabelStart: String?,
                    private val isRefund: Boolean,
                    val baseTicketCost: Int?,
                    val ticketCost: Int?,
                    private val unDiscountedPrice: Int?,
                    private val discountedPrice: Int?,
                    val flavourProvider: FlavourProvider,
                    val promoCodeHelperClass: PromoCodeHelperClass,
                    private val promoCode: String,
                    private val kmmTicketsList: List<DiscountMappedKMMTicket>,
                    var outwardCostDiscounted: Int?,
                    var returnCostDiscounted: Int?,
                    var outwardCostUndiscounted: Int?,
                    var returnCostUndiscounted: Int?,
                    var discountPercentOutward: Int?,
                    var discountPercentReturn: Int?,
                    var isPromoAppliedOnOutward: Boolean?,
                    var isPromoAppliedOnReturn: Boolean?,
                    private var ralriLinFlow: Boolean,
                    var basketBreakdown: BasketBreakdown?) :
            ReviewOrderData(R.layout.item_ticket_details_review_order_price) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return "$trainCost + $totalToPay"
        }

    }

    /**
     * The key is the same constant for every instance, so it never separates two card-pay rows;
     * only data-class equality over enabled, controllerClass and isDelOptSelected does.
     */
    data class CardPayData(val enabled: Boolean, val controllerClass: DebugToggle, var isDelOptSelected: Boolean) :
            ReviewOrderData(R.layout.item_ticket_details_review_order_card_pay) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return ""
        }

    }

    /**
     * As a plain class this row compares by identity. Its key is "true" or "false" from enabled,
     * so a change to isDelOptSelected alone leaves the key unchanged.
     */
    class GooglePayData(val enabled: Boolean, val controllerClass: DebugToggle, var isDelOptSelected: Boolean) :
            ReviewOrderData(R.layout.item_ticket_details_review_order_google_pay) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return enabled.toString()
        }

    }

    /**
     * A fixed literal key plus identity equality means every voucher row shares one key whatever
     * enabled holds.
     */
    class VoucherData(val controllerClass: DebugToggle, var enabled: Boolean) :
            ReviewOrderData(R.layout.item_ticket_details_review_order_voucher) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return "VoucherData"
        }

    }

    data class ConfirmChangeData(val label: String) : ReviewOrderData(R.layout.item_ticket_details_review_order_confirm_change) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return label
        }

    }

    /**
     * Fields are assigned after construction rather than passed in. The key reads only label and
     * priceToPay, so a null label with no price gives "null 0". The equals, hashCode and toString
     * methods also read buttonText, so that field must be set before they are called.
     */
    class PreviousPaymentData : ReviewOrderData(R.layout.item_ticket_details_review_order_previous_payment) {
        var priceToPay: Int = 0
        var paymentMethodsCount: Int = 0
        var label: String? = null
        var subLabel: String? = null
        var cardResId: Int? = null
        lateinit var buttonText: String

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return label + " " + priceToPay
        }

        /**
         * The paymentMethodsCount field is left out of equals, hashCode and toString, so two rows
         * differing only in that count compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PreviousPaymentData) {
                return false
            }
            return priceToPay == other.priceToPay &&
                    label == other.label &&
                    subLabel == other.subLabel &&
                    cardResId == other.cardResId &&
                    buttonText == other.buttonText
        }

        /**
         * Hashes the same fields equals compares, with each nullable field contributing 0 when
         * null, so equal rows always hash alike.
         */
        override fun hashCode(): Int {
            var result = priceToPay.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (subLabel?.hashCode() ?: 0)
            result = 31 * result + (cardResId?.hashCode() ?: 0)
            result = 31 * result + buttonText.hashCode()
            return result
        }

        override fun toString(): String {
            return "PreviousPaymentData(priceToPay=" + priceToPay + ", label=" + label + ", subLabel=" + subLabel +
                    ", cardResId=" + cardResId + ", buttonText=" + buttonText + ")"
        }

    }


    /**
     * The key is one literal string shared by every instance, so only the generated data-class
     * equality distinguishes PayPal rows.
     */
    data class PayPalData(val enabled: Boolean, val controllerClass: DebugToggle, var isDelOptSelected: Boolean) :
            ReviewOrderData(R.layout.item_ticket_details_review_order_pay_pal) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return " paymentButtonType.toString()"
        }
    }

    /**
     * The points field is lateinit and is read by key, equals, hashCode and toString, so it must
     * be assigned before any of them runs.
     */
    class NectarData : ReviewOrderData(R.layout.item_ticket_details_review_order_nectar) {

        lateinit var points: CharSequence

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        /**
         * Converting to String makes the key depend only on the text, while equals compares the
         * CharSequence objects themselves, which may differ in type even when the text matches.
         */
        override val key: String get() {
            return points.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NectarData) {
                return false
            }
            return points == other.points
        }

        override fun hashCode(): Int {
            return points.hashCode()
        }

        override fun toString(): String {
            return "NectarData(points=" + points + ")"
        }

    }

    /**
     * All four lateinit fields must be assigned before key, equals, hashCode or toString are used.
     * The key covers only the two texts, so rows whose span-style maps differ still share a key.
     */
    class RefundInstructionsData : ReviewOrderData(R.layout.item_ticket_details_review_order_refund_instructions) {

        lateinit var refundToText: String
        lateinit var refundToSpanStyles: Map<RefundRecipient, List<String>>
        lateinit var refundContactText: String
        lateinit var refundContactSpanStyles: Map<RefundRecipient, List<String>>

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return "$refundToText $refundContactText"
        }

        /**
         * The span-style maps are compared with Map equality, so entries must match key by key and
         * list by list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RefundInstructionsData) {
                return false
            }
            return refundToText == other.refundToText &&
                    refundToSpanStyles == other.refundToSpanStyles &&
                    refundContactText == other.refundContactText &&
                    refundContactSpanStyles == other.refundContactSpanStyles
        }

        override fun hashCode(): Int {
            var result = refundToText.hashCode()
            result = 31 * result + refundToSpanStyles.hashCode()
            result = 31 * result + refundContactText.hashCode()
            result = 31 * result + refundContactSpanStyles.hashCode()
            return result
        }

        override fun toString(): String {
            return "RefundInstructionsData(refundToText=" + refundToText + ", refundToSpanStyles=" + refundToSpanStyles +
                    ", refundContactText=" + refundContactText + ", refundContactSpanStyles=" + refundContactSpanStyles + ")"
        }

    }

    /**
     * This row has no state and a fixed key, and it compares by identity, so two separate login
     * rows are never equal.
     */
    class LoginData : ReviewOrderData(R.layout.item_ticket_details_review_order_login) {

        override fun getChildItems(): List<ChildItem>? {
            return null
        }

        override val key: String get() {
            return "LoginData"
        }

    }
}
