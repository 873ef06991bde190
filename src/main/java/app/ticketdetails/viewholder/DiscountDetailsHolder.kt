/*
 * Fills a booking's compact price-summary layout from one footer item: the e-voucher deduction,
 * the total paid, an extra-cost row, the booking reference, the validity, the bike reservation, an
 * optional price breakdown with a list of braroza names, and the ticket price rows. bind first
 * works out amountPaid and discountAmount from the breakdown's total fare and its vouchers. It
 * then decides from the ticket type and the leg fares whether to show separate outward and return
 * rows or one compound row, and hands that choice to updateDiscountVisibility. populateBraroza
 * refills the holder-owned braroza list, which the inner GarvoriaAdapter reads at bind time, so
 * the list is filled before the adapter is attached. The private extension properties at the end
 * let the row views be assigned like plain properties.
 */
package app.ticketdetails.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import app.ui.binding2.BookingDetailsBinding
import app.ui.binding2.PriceBreakdownBrarozaBinding
import logging.Logger
import pricing.PriceFormatter
import strings.StringUtils
import app.ticketdetails.DiscountCallbacks
import com.selridex.designcomponents.listview.ListSummaryCompactViewWithStrikethrough
import com.selridex.designcomponents.listview.ListSummaryView
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import strings.StringUtils.contains
import validation.BlankChecker

/**
 * Holder for Discount details of a journey - Compact view
 */
class DiscountDetailsHolder(
    private val binding: BookingDetailsBinding,
    private val callbacks: DiscountCallbacks,
    private var listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsItem.FooterLayoutData>(binding.root) {
    /**
     * Voucher deduction in pence, held as a decimal string. It is written only when the breakdown
     * has vouchers; otherwise it keeps whatever an earlier bind left, and the voucher row is
     * hidden.
     */
    private var discountAmount: String? = ""
    /**
     * Pence left to pay after vouchers; bind resets it from the breakdown's totalFare before any
     * voucher is subtracted.
     */
    private var amountPaid: Int = 0
    /**
     * Backing list shared with GarvoriaAdapter and returned by getBraroza; populateBraroza clears
     * and refills it in place instead of replacing it.
     */
    private val braroza = ArrayList<GarvoriaList>()

    /**
     * Chooses between separate outward/return rows (llOutwardReturn) and one compound row
     * (llCompoundDiscount), and within a row between the struck-through/final pair
     * (llDiscountedPrice) and a plain end label. When showDiscount is true, the two per-leg promo
     * flags pick one of four layouts. Because the flags are compared with == true and == false, a
     * null flag never matches (A), (B) or (C). For example, outward true with return null falls to
     * the last case.
     */
    private fun updateDiscountVisibility(
        showDiscount: Boolean,
        data: TicketDetailsItem.FooterLayoutData
    ) {
        // The name only relabels showDiscount; whether a ticket counts as single/return is decided
        // in bind.
        val isSingleReturnTag = showDiscount
        // ──────────────────────────────────────────────────────────────
        // 1️⃣  Block for SINGLE / RETURN tickets
        // ──────────────────────────────────────────────────────────────
        if (isSingleReturnTag) {
            /* ---------- (A) both legs have promo ---------- */
            if (data.isPromoAppliedOnOutward == true && data.isPromoAppliedOnReturn == true) {
                // With the breakdown enabled, each leg gets its own struck-through and discounted
                // price plus a "Discount applied" note. Otherwise both legs collapse into the
                // compound row, which shows baseTicketCost struck through and ticketCost as the
                // final price.
                if (data.isBreakdownEnabled==true){
                    binding.llOutwardReturn.visibility = View.VISIBLE
                    binding.llCompoundDiscount.visibility = View.GONE

                    binding.outwardPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                    binding.outwardPrice.binding.labelEndText.visibility = View.GONE
                    binding.returnPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                    binding.returnPrice.binding.labelEndText.visibility = View.GONE




                    // A null cost skips let, so the row text is set to null rather than to a
                    // formatted zero.
                    binding.outwardPrice.strikeThroughText =
                        data.outwardCostUndiscounted?.let {
                            PriceFormatter.format(
                                it
                            )
                        }
                    binding.outwardPrice.finalCost =
                        data.outwardCostDiscounted?.let { PriceFormatter.format(it) }

                    binding.returnPrice.strikeThroughText =
                        data.returnCostUndiscounted?.let {
                            PriceFormatter.format(
                                it
                            )
                        }
                    binding.returnPrice.finalCost =
                        data.returnCostDiscounted?.let { PriceFormatter.format(it) }

                    binding.llOutwardDiscount.visibility = View.VISIBLE
                    binding.llReturnDiscount.visibility = View.VISIBLE

                    binding.outwardDiscountPercentage.setText("Discount applied")
                    binding.returnDiscountPercentage.setText("Discount applied")
                }else{
                    binding.llOutwardReturn.visibility = View.GONE
                    binding.llCompoundDiscount.visibility = View.VISIBLE

                    binding.compactViewTrainTickets.binding.llDiscountedPrice.visibility = View.VISIBLE
                    binding.compactViewTrainTickets.binding.labelEndText.visibility = View.GONE

                    binding.compactViewTrainTickets.strikeThroughText =
                        data.baseTicketCost?.let { PriceFormatter.format(it) }
                    binding.compactViewTrainTickets.finalCost =
                        data.ticketCost?.let { PriceFormatter.format(it) }

                    binding.discountedTrainTicket.visibility = View.VISIBLE
                    binding.discountPercentage.setText("Discount applied")

                }

            }
            /* ---------- (B) only outward leg ---------- */
            else if (data.isPromoAppliedOnOutward == true && data.isPromoAppliedOnReturn == false) {
                // The outward row shows both the original and the discounted price. The return row
                // shows only returnCostDiscounted as a plain label, and its discount note is
                // hidden. Unlike case (A), this branch does not look at isBreakdownEnabled.
                binding.llOutwardReturn.visibility = View.VISIBLE
                binding.llCompoundDiscount.visibility = View.GONE

                binding.outwardPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                binding.outwardPrice.binding.labelEndText.visibility = View.GONE
                binding.returnPrice.binding.llDiscountedPrice.visibility = View.GONE
                binding.returnPrice.binding.labelEndText.visibility = View.VISIBLE

                binding.outwardPrice.strikeThroughText =
                    data.outwardCostUndiscounted?.let { PriceFormatter.format(it) }
                binding.outwardPrice.finalCost =
                    data.outwardCostDiscounted?.let { PriceFormatter.format(it) }

                binding.returnPrice.labelEndText =
                    data.returnCostDiscounted?.let { PriceFormatter.format(it) }

                binding.llOutwardDiscount.visibility = View.VISIBLE
                binding.llReturnDiscount.visibility = View.GONE

                binding.outwardDiscountPercentage.setText("Discount applied")
            }

            /* ---------- (C) only return leg  ---------- */
            else if (data.isPromoAppliedOnOutward == false && data.isPromoAppliedOnReturn == true) {
                // Mirror of case (B): only the return leg gets the struck-through pair and the
                // note, and the outward leg shows outwardCostDiscounted as a plain label.
                binding.llOutwardReturn.visibility = View.VISIBLE
                binding.llCompoundDiscount.visibility = View.GONE

                binding.outwardPrice.binding.llDiscountedPrice.visibility = View.GONE
                binding.outwardPrice.binding.labelEndText.visibility = View.VISIBLE
                binding.returnPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                binding.returnPrice.binding.labelEndText.visibility = View.GONE

                binding.outwardPrice.labelEndText =
                    data.outwardCostDiscounted?.let { PriceFormatter.format(it) }

                binding.returnPrice.strikeThroughText =
                    data.returnCostUndiscounted?.let { PriceFormatter.format(it) }
                binding.returnPrice.finalCost =
                    data.returnCostDiscounted?.let { PriceFormatter.format(it) }

                binding.llOutwardDiscount.visibility = View.GONE
                binding.llReturnDiscount.visibility = View.VISIBLE

                binding.returnDiscountPercentage.setText("Discount applied")
            } else {

                // Reached when neither leg has a promo, or when either flag is null, for example
                // outward true with return null. With the breakdown enabled, both legs still get
                // their own rows, but without struck-through prices.
                if (data.isBreakdownEnabled == true) {
                    binding.llOutwardReturn.visibility  = View.VISIBLE
                    binding.llCompoundDiscount.visibility  = View.GONE

                    // OUTWARD
                    binding.outwardPrice.binding.llDiscountedPrice.visibility   = View.GONE
                    binding.outwardPrice.binding.labelEndText.visibility         = View.VISIBLE
                    // Both legs show their discounted-cost fields as single plain labels, so a
                    // null cost leaves the label empty.
                    binding.outwardPrice.setLabelEndText(                               // single label
                        data.outwardCostDiscounted?.let { PriceFormatter.format(it) }
                    )

                    // RETURN
                    binding.returnPrice.binding.llDiscountedPrice.visibility     = View.GONE
                    binding.returnPrice.binding.labelEndText.visibility           = View.VISIBLE
                    binding.returnPrice.setLabelEndText(
                        data.returnCostDiscounted?.let { PriceFormatter.format(it) }
                    )

                    binding.llOutwardDiscount.visibility = View.GONE
                    binding.llReturnDiscount.visibility  = View.GONE

                }else{

                    // No promo on either leg
                    binding.llOutwardReturn.visibility = View.GONE
                    binding.llCompoundDiscount.visibility = View.VISIBLE
                    binding.compactViewTrainTickets.binding.llDiscountedPrice.visibility =
                        View.GONE
                    binding.compactViewTrainTickets.binding.labelEndText.visibility = View.VISIBLE
                    binding.compactViewTrainTickets.setLabelEndText(
                        data.ticketCost?.let {
                            PriceFormatter.format(it)
                        }
                    )
                    binding.discountedTrainTicket.visibility = View.GONE
                }
            }
        }
        // ──────────────────────────────────────────────────────────────
        // 2️⃣  Block for COMPOUND / NON-SINGLE-RETURN tickets
        // ──────────────────────────────────────────────────────────────
        else {
            // showDiscount is false, so only the compound row is used. The discount layout is
            // picked by the outward promo flag or by a positive discount, and a null discount
            // counts as 0. For example, a null outward flag with discount 150 still shows the
            // struck-through pair.
            binding.llOutwardReturn.visibility = View.GONE
            binding.llCompoundDiscount.visibility = View.VISIBLE

            if (data.isPromoAppliedOnOutward == true || (data.discount ?: 0L) > 0L) {
                // has a discount
                binding.compactViewTrainTickets.binding.llDiscountedPrice.visibility = View.VISIBLE
                binding.compactViewTrainTickets.binding.labelEndText.visibility = View.GONE

                binding.compactViewTrainTickets.strikeThroughText =
                    data.baseTicketCost?.let { PriceFormatter.format(it) }
                binding.compactViewTrainTickets.finalCost =
                    data.ticketCost?.let { PriceFormatter.format(it) }

                binding.discountedTrainTicket.visibility = View.VISIBLE
                binding.discountPercentage.setText("Discount applied")
            } else {
                // no discount
                binding.compactViewTrainTickets.binding.llDiscountedPrice.visibility = View.GONE
                binding.compactViewTrainTickets.binding.labelEndText.visibility = View.VISIBLE

                binding.compactViewTrainTickets.setLabelEndText(
                    data.ticketCost?.let {
                        PriceFormatter.format(it)
                    }
                )
                binding.discountedTrainTicket.visibility = View.GONE
            }
        }
    }


    /**
     * Copies each source entry's code, name and applied flag into a new GarvoriaList in the
     * holder's own list. It then decides whether the name list, and possibly the breakdown button,
     * stays visible.
     */
    private fun populateBraroza(data: TicketDetailBreakdown?) {
        // When the breakdown is null or has no braroza, the list is cleared and the garvoria
        // list is hidden.
        if (data?.basketBraroza != null && data.basketBraroza.isNotEmpty()) {

            val originalBraroza = data.basketBraroza
            val braroza1 = ArrayList(originalBraroza)
            // Cleared before refilling so that repeated binds do not add the same braroza twice.
            // The adapter reads this same list.
            braroza.clear()
            for (i in braroza1.indices) {
                braroza.add(
                    GarvoriaList(
                        braroza1[i].code,
                        braroza1[i].name,
                        braroza1[i].applied
                    )
                )
            }

            // The garvoria list is shown only if at least one name passes BlankChecker. Otherwise
            // the breakdown button is hidden as well.
            val brarozaNamesVisible =
                braroza.any { BlankChecker.isValid(it.name) }

            if (brarozaNamesVisible) {
                // A fresh adapter is attached on each refill, so the RecyclerView builds its rows
                // again from the refilled list.
                binding.garvoriaRecyclerView.adapter = GarvoriaAdapter()
                binding.garvoriaRecyclerView.visibility = View.VISIBLE
            } else {
                binding.garvoriaRecyclerView.visibility = View.GONE
                binding.compactPriceBreakdownButton.visibility = View.GONE
            }
        } else {
            braroza.clear()
            // The empty case leaves the breakdown button alone, so the visibility bind set from
            // the passenger count stays in place.
            binding.garvoriaRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Converts pence to a two-decimal amount, e.g. 1234 gives "12.34" and 5 gives "0.05".
     * String.format without a Locale uses the default locale, so the decimal separator follows the
     * device settings.
     */
    private fun formatPounds(pence: Int): String = String.format("%.2f", pence / 100.0)

    /**
     * Works in a fixed order: voucher and total-paid rows, fixed info rows, bike and breakdown
     * rows, then the discount decision. That decision reads the item's fare fields, not
     * amountPaid.
     */
    override fun bind(data: TicketDetailsItem.FooterLayoutData) {
        Logger.log(
            "getDiscountDetailsByBookingRef%s",
            data.discountDetailsByBookingRef.toString()
        )
        Logger.log(
            "getDiscountDetailsByBookingRef%s",
            data.kmmTicketsList.toString()
        )


        // Starts from the breakdown's total fare, or 0 when the breakdown is null, so a bind with
        // no vouchers shows the full fare as paid.
        amountPaid = data.ticketDetailBreakdown?.totalFare ?: 0
        // Check for e-vouchers
        val vouchers = data.ticketDetailBreakdown?.voucher
        if (!vouchers.isNullOrEmpty()) {
            var totalVoucherAmount = 0
            for (voucher in vouchers) {
                // Each voucher's amount string goes through BigDecimal and is moved two places
                // right to give pence: "5.00" becomes 500. A null or unparsable amount adds 0.
                // Fractional pence are truncated by toInt, so "1.005" becomes 100.
                val amount =
                    voucher.amount?.let {
                        StringUtils.toBigDecimal(it)?.movePointRight(2)?.toInt()
                    } ?: 0
                totalVoucherAmount += amount
            }

            // if voucher is bigger than ticket cost
            val totalFare: Int = data.ticketDetailBreakdown?.totalFare ?: 0
            // For example, with totalFare 2000 and vouchers worth 2500, amountPaid is 0 and
            // discountAmount is "2000". Vouchers worth 500 give amountPaid 1500 and discountAmount
            // "500". Vouchers exactly equal to the fare take the else branch and also give 0 paid.
            if (totalVoucherAmount > totalFare) {
                amountPaid = 0
                discountAmount = totalFare.toString() // Full price
            } else {
                amountPaid = totalFare - totalVoucherAmount
                discountAmount = totalVoucherAmount.toString()
            }

            binding.eVoucher.setVisibility(View.VISIBLE)
            // The deduction is parsed back to an Int and formatted by formatPrice, then prefixed
            // with a minus sign.
            binding.eVoucher.labelEndText =
                "-" + discountAmount?.let { it.toInt().formatPrice() }
        } else {
            binding.eVoucher.setVisibility(View.GONE)
        }
        binding.compactViewTotalPaid.labelStartText = "Total paid"
        // Shows amountPaid through formatPounds: 1500 becomes "15.00" after the currency sign.
        binding.compactViewTotalPaid.labelEndText = "\u00A3" + formatPounds(amountPaid)
        binding.compactViewTotalPaid.visibility =
            if (data.isTotalPaidVisible) View.VISIBLE else View.GONE

        val caltaRenTotalCost = data.caltaRenTotalCost ?: 0
        // A null or zero CaltaRen cost hides the row. The price label is only written when the row
        // is shown.
        binding.caltaRenPrice.visibility =
            if (caltaRenTotalCost == 0) View.GONE else {
                binding.caltaRenPrice.setLabelEndText(PriceFormatter.format(caltaRenTotalCost))
                View.VISIBLE
            }

        binding.compactViewBookingReference.setLabelEndText(data.orderId)

        binding.compactViewValid.labelEndText = data.ticketValidity

        // Bike reservation is shown only when the flavour provider enables it
        if (data.flavourProvider.isEnabled()) {
            binding.vellaTia.visibility =
                if (data.isBikeReserved) View.VISIBLE else View.GONE
            if (data.isBikeReserved) {
                binding.vellaTia.setLabelEndText("free")
            }
        }
        // When the breakdown is enabled, the bike row is set again from isBikeReserved alone,
        // which replaces whatever the flavour-gated block above decided.
        if (data.isBreakdownEnabled == true) {
            binding.vellaTia.visibility =
                if (data.isBikeReserved) View.VISIBLE else View.GONE
            if (data.isBikeReserved) {
                binding.vellaTia.setLabelEndText("free")
            }
            // The button is offered only when adult and child passengers together number more than
            // one. For example, 1 adult and 1 child give 2, so it is shown, while a single adult
            // gives 1, so it is hidden.
            if ((data.ticketDetailBreakdown?.countPassengers() ?: 0) > 1) {
                binding.compactPriceBreakdownButton.visibility = View.VISIBLE
            }else{
                binding.compactPriceBreakdownButton.visibility = View.GONE
            }
            // This must run after the passenger-count check. When no garvoria name is valid, it
            // hides the breakdown button and overrides the VISIBLE state set just above.
            populateBraroza(data.ticketDetailBreakdown)
            // The underline comes from the u markup, which HtmlCompat turns into a styled span in
            // legacy mode.
            binding.compactPriceBreakdownButton.setText(HtmlCompat.fromHtml("<u>Price Breakdown</u>", HtmlCompat.FROM_HTML_MODE_LEGACY))
            // A new listener is set on each bind, so a click passes the breakdown of the item most
            // recently bound to this holder.
            binding.compactPriceBreakdownButton.setOnClickListener {
                callbacks.onBreakdownClicked(
                    data.ticketDetailBreakdown
                )
            }
        } else {
            binding.compactPriceBreakdownButton.visibility = View.GONE
        }


        val ticketType   = data.ticketType                                       // "Single", "Return", …
        // This uses baseTotalFare, unlike the voucher step above, which uses totalFare.
        val totalFare    = data.ticketDetailBreakdown?.baseTotalFare ?: 0

        /* amounts that really exist (may be null for some tickets) */
        val outward      = data.outwardCostUndiscounted ?: 0
        val returnFare   = data.returnCostUndiscounted ?: 0
        // Missing leg fares count as 0. For example, outward 1000, return 800 and baseTotalFare
        // 2000 give netAmount 1800, which is at most 2000, so hasDiscount is true. A return fare
        // of 0 makes hasDiscount false whatever the totals.
        val netAmount    = outward + returnFare           // outward + return

        /*
         * A discount is shown only if
         *   • we have ANY return-leg fare ( != 0 ), and
         *   • net_amount (out+ret) ≤ totalFare
         */
        val hasDiscount = returnFare != 0 && netAmount <= totalFare

        /* debug output */
        println("breakkkkk__ticketType_${data.ticketType}===${data.ticketCost}====${data.baseTicketCost}")
        println("breakkkkk__totalFare_${totalFare}------$hasDiscount")
        println("breakkkkk___${outward}___${returnFare}---netAmountgg-${netAmount}")
        println("breakkkkk__discount_ outward${data.isPromoAppliedOnOutward}------ return${data.isPromoAppliedOnReturn}")
        println("breakkkkk__discount_ outward${data.discountPercentOutward}------ return${data.discountPercentOutward}")
        println("breakkkkk__________________________________________________________________________")

        /* ------------------------------------------------------------------ */
        /* ➡️  Final decision                                                  */
        /* ------------------------------------------------------------------ */
        val showDiscount =
            StringUtils.contains(ticketType?.lowercase(), "doublesingle") ||
                    (StringUtils.contains(ticketType?.lowercase(), "return") && hasDiscount)

        // showDiscount is true when the lowercased ticket type contains "doublesingle", or when it
        // contains "return" and hasDiscount holds. For example, "Off-Peak Return" with hasDiscount
        // false gives false, so the compound-row path is taken.
        updateDiscountVisibility(showDiscount, data)
    }

    /**
     * Returns the holder's live list itself, so a caller sees later refills and clears made by
     * populateBraroza.
     */
    fun getBraroza(): ArrayList<GarvoriaList> {
        return braroza
    }

    /**
     * Returns 0 when outwardPassengerSummary is null. An entry whose ticket type string contains
     * neither "Adult" nor "Child" adds 0, and a null passengerCount is dropped by filterNotNull.
     * For example, Adult 2, Child 1 and one other type with 4 give 3. Being declared inside the
     * holder, it can only be called in this holder's scope.
     */
    fun TicketDetailBreakdown.countPassengers(): Int {
        val summary = outwardPassengerSummary ?: return 0

        // collect each adult or child passenger's count
        val counts = summary.map { p ->
            if (!contains(p.ticketType.toString(), "Adult") &&
                !contains(p.ticketType.toString(), "Child")
            ) {
                0
            } else {
                p.passengerCount
            }
        }.filterNotNull()

        // sum them up
        return counts.sum()
    }




    /**
     * Declared inner so it can read the outer holder's braroza list directly; getItemCount follows
     * that list's current size.
     */
    inner class GarvoriaAdapter :
        RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder>() {
        override fun getItemCount(): Int {
            return braroza.size
        }

        override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
            // Items are read from the holder's braroza list at bind time, so they reflect its
            // state after the latest populateBraroza.
            holder.bind(braroza[position], position)
        }

        /**
         * attachToRoot is false because the RecyclerView adds the row view itself.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GarvoriaAdapter.GarvoriaViewHolder {
            val binding =
                PriceBreakdownBrarozaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GarvoriaViewHolder(binding)
        }

        inner class GarvoriaViewHolder(private val binding: PriceBreakdownBrarozaBinding) :
            RecyclerView.ViewHolder(binding.getRoot()) {
            /**
             * An item whose applied flag is true gets " (Applied)" after its name. A false or null
             * flag shows the name alone, and a null item sets null text.
             */
            fun bind(list: GarvoriaList?, position: Int) {
                if (list != null && list.applied == true) {
                    binding.tvGarvoria.setText(list.name.toString() + " (Applied)")
                } else {
                    binding.tvGarvoria.setText(list?.name)
                }
            }
        }
    }



}

// The price rows' texts, set the way the rows' own setters set them.
private var ListSummaryView.labelStartText: String?
    get() = startTextView.text?.toString()
    set(value) = setLabelStartText(value)
/**
 * The getter reads endTextView's current text and gives null when that text is null.
 */
private var ListSummaryView.labelEndText: String?
    get() = endTextView.text?.toString()
    set(value) = setLabelEndText(value)
private var ListSummaryCompactViewWithStrikethrough.labelEndText: String?
    get() = endTextView.text?.toString()
    set(value) = setLabelEndText(value)
/**
 * Both of these properties read TextViews inside the row's binding, strikeThrough and finalCost,
 * while the setter goes through the row's own setter method.
 */
private var ListSummaryCompactViewWithStrikethrough.strikeThroughText: String?
    get() = binding.strikeThrough.text?.toString()
    set(value) = setStrikeThroughText(value)
private var ListSummaryCompactViewWithStrikethrough.finalCost: String?
    get() = binding.finalCost.text?.toString()
    set(value) = setFinalCost(value)
