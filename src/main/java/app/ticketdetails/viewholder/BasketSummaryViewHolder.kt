/*
 * Renders the review-order price summary: the optional cost rows, the total to pay, the bike-space
 * row, the price breakdown controls and an outward/return discount layout. bind shows each
 * optional row only when its value is non-null. Under greatWesternRailway, it refills braroza from
 * the basket breakdown and wires the breakdown button to callbacks; otherwise it hides the button
 * and the recycler. It then compares the undiscounted outward plus return fares with baseTotalFare
 * to decide whether the fare is a return, and hands that choice to bindDiscounts. bindDiscounts
 * uses the promo flags to pick split per-journey rows or one compact row. GarvoriaAdapter reads
 * the holder's braroza list directly, so populateBraroza refills that list before it sets a new
 * adapter.
 */
package app.ticketdetails.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SummaryCallbacks
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.PriceBreakdownBrarozaBinding
import app.ui.binding2.PromoDiscountBinding

import app.ui.base.BaseViewHolder

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList

import logging.Logger

import pricing.PriceFormatter

import strings.StringUtils

import strings.StringUtils.contains
import utils.StringMatcher

/**
 * Binds the price summary rows, the per-journey discount views and the garvoria list for one
 * PriceData. Every visibility is set explicitly on each bind, so a recycled holder does not keep
 * rows from its previous item.
 */
class BasketSummaryViewHolder(
    private val binding: PromoDiscountBinding,
    private val callbacks: SummaryCallbacks,
    private val listener: TicketDetailsView?
) : BaseViewHolder<ReviewOrderData.PriceData>(binding.root) {

    private val limit = 100

    /**
     * State shared between populateBraroza, which clears and refills it, and GarvoriaAdapter,
     * which reads its size and items whenever the recycler lays out rows.
     */
    val braroza = ArrayList<GarvoriaList>()

    /**
     * Steps run in a fixed order: the optional cost rows, then total and caltaRen, then the bike
     * row, then the breakdown controls, and last the discount layout. Only the breakdown controls
     * and the discount layout depend on basketBreakdown.
     */
    override fun bind(data: ReviewOrderData.PriceData) {

        Logger.log("promoCodeHelperClass%s", data.promoCodeHelperClass.toString())
        Logger.log("promoCodeHelperClass%s", data.toString())

        // Visibility and text are set separately. A null value hides its row but does not clear
        // the text the row had from an earlier bind.
        binding.firstBusPrice.visibility = if (data.firstBusCost != null) View.VISIBLE else View.GONE
        binding.eVoucherPrice.visibility = if (data.evoucherCost != null) View.VISIBLE else View.GONE
        binding.travelCardPrice.visibility = if (data.travelCardCost != null) View.VISIBLE else View.GONE
        binding.adminFee.visibility = if (data.adminFee != null) View.VISIBLE else View.GONE
        // Unlike the rows around it, this row follows a boolean flag rather than the presence of a
        // value.
        binding.adminFeeAvoidanceMessage.visibility = if (data.adminFeeAvoidanceMessageVisible) View.VISIBLE else View.GONE
        binding.ticketDifference.visibility = if (data.ticketDifference != null) View.VISIBLE else View.GONE
        data.firstBusCost?.let {
            binding.firstBusPrice.setLabelEndText(
                it
            )
        }
        data.evoucherCost?.let {
            binding.eVoucherPrice.setLabelEndText(
                it
            )
        }
        data.travelCardCost?.let {
            binding.travelCardPrice.setLabelEndText(
                it
            )
        }
        data.adminFee?.let {
            binding.adminFee.setLabelEndText(it)
        }
        data.ticketDifference?.let {
            binding.ticketDifference.setLabelEndText(it)
        }
        // The total row's texts are set on every bind, with a fixed start label; its visibility is
        // not changed here.
        binding.totalToPay.setLabelStartText("Total to pay")
        binding.totalToPay.setLabelEndText(data.totalToPay)
        // hasCaltaRen is true only when caltaRenCost is non-null. That value drives the plus bus
        // row's visibility below.
        val hasCaltaRen = data.caltaRenCost?.let {
            binding.caltaRenPrice.setLabelEndText(it)
            true
        } ?: false
        binding.caltaRenPrice.visibility = if (hasCaltaRen) View.VISIBLE else View.GONE

        // With showsBikeSpaceInfo false and greatWesternRailway not true, nothing in bind sets the
        // vellaTia row, so it keeps its current visibility and text.
        if (data.flavourProvider.showsBikeSpaceInfo()){
            // A null vellaTia counts as false. The empty text clears "free" from a row that an
            // earlier bind showed.
            if (data.vellaTia == true){
                binding.vellaTia.visibility = View.VISIBLE
                binding.vellaTia.setLabelEndText("free")
            }else{
                binding.vellaTia.visibility = View.GONE
                binding.vellaTia.setLabelEndText("")
            }
        }

        // Bike Reservation for GWR Railway
        if (data.greatWesternRailway == true){
            // Repeats the bike-row rules from the block above, so when greatWesternRailway is true
            // this block sets the row's final state.
            if (data.vellaTia == true){
                binding.vellaTia.visibility = View.VISIBLE
                binding.vellaTia.setLabelEndText("free")
            }else{
                binding.vellaTia.visibility = View.GONE
                binding.vellaTia.setLabelEndText("")
            }

            // Example: an outward summary of Adult 2, Child 1 and a third type with 3 counts 3, so
            // the button shows. A lone adult gives 1 and hides it, and a null breakdown falls back
            // to 0 and hides it.
            val countPassengers = data.basketBreakdown?.countPassengers()
            if ((countPassengers ?: 0) > 1) {
                binding.priceBreakdownButton.visibility = View.VISIBLE
            } else {
                binding.priceBreakdownButton.visibility = View.GONE
            }
            // Runs before the click listener is set. The listener passes the same basketBreakdown
            // that filled the garvoria list.
            populateBraroza(data.basketBreakdown)
            // The HTML <u> tags draw the label underlined, and legacy mode parses them into a
            // styled span.
            binding.priceBreakdownButton.text = HtmlCompat.fromHtml("<u>Price Breakdown</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The lambda captures this bind's data, so a click reports the breakdown of the item
            // bound at that time. Each later bind under greatWesternRailway replaces the listener.
            val onBreakdownClicked = { view: View ->
                callbacks.onPriceBreakdownClicked(data.basketBreakdown)
            }
            binding.priceBreakdownButton.setOnClickListener(onBreakdownClicked)
        } else {
            // Without the flag, the button, its listener and the garvoria recycler are all
            // cleared, so a recycled holder neither shows nor reacts to an earlier item's
            // breakdown.
            binding.priceBreakdownButton.visibility = View.GONE
            binding.priceBreakdownButton.setOnClickListener(null)
            binding.garvoriaRecyclerView.visibility = View.GONE
        }



        val ticketType = data.ticketType
        // Missing values default to 0, so a null breakdown gives a total of 0. Any positive
        // undiscounted fare then exceeds the total, and the fare is not treated as a return.
        val totalFare = data.basketBreakdown?.baseTotalFare ?: 0
        val outwardFare = data.outwardCostUndiscounted ?: 0
        val returnFare = data.returnCostUndiscounted ?: 0

        // Example: outward 30 and return 20 give 50. Against a total of 50 that counts as a
        // return, and against 45 it does not. A return fare of 0 never counts, whatever the total.
        val netAmount = outwardFare + returnFare
        val netAmountLog = "breakkkkk___${outwardFare}___${returnFare}---netAmountgg-$netAmount"


        // The fare counts as a return when outward + return price does not exceed the total fare.
        val isTypeReturn = netAmount <= totalFare && returnFare > 0
        val value = "breakkkkk__ticketType_${data.ticketType}===${data.ticketCost}====${data.baseTicketCost}"
        println(value)
        val breakkkkkTotalFare = "breakkkkk__totalFare_$totalFare------$isTypeReturn"
        println(breakkkkkTotalFare)
        println(netAmountLog)


        val promoLog = "breakkkkk__discount_ outward" + data.promoAppliedOnOutward + "------" + " return" + data.promoAppliedOnReturn

        val discountLog = "breakkkkk__discount_ outward" + data.discountPercentOutward + "------" + " return" + data.discountPercentReturn
        println(promoLog)
        println(discountLog)
        println("breakkkkk__________________________________________________________________________")

        // The split path needs both the ticketType match against "return" and the fare check.
        // Failing either sends the data to the compact single-row layout.
        if (StringMatcher.matches(ticketType, "return") && isTypeReturn) {

            bindDiscounts(true, data)

        } else {

            bindDiscounts(false, data)
        }
    }

    /**
     * For a return, five branches are tried in order: promo on both journeys, outward only, return
     * only, no promo with greatWesternRailway, and a compact fallback. For any other journey, the
     * compact row is shown, discounted when the outward promo applies or discount is above 0.
     */
    private fun bindDiscounts(returnJourney: Boolean, data: ReviewOrderData.PriceData) {
        if (returnJourney) {
            // The flags are compared with true and false explicitly, so a null flag matches none
            // of the three promo branches. For example, outward true with return null falls
            // through to the greatWesternRailway branch or the compact fallback.
            if (data.promoAppliedOnOutward == true && data.promoAppliedOnReturn == true) {

                // Displaying Price Breakdown & Discount Percentage
                if (data.greatWesternRailway == true) {
                    binding.apply {
                        llOutwardReturn.visibility = View.VISIBLE
                        llCompoundDiscount.visibility = View.GONE
                        // Each price view shows either llDiscountedPrice, which holds the struck
                        // and final prices, or the plain labelEndText. Every branch sets both so
                        // that exactly one of them is visible.
                        outwardPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                        outwardPrice.binding.labelEndText.visibility = View.GONE
                        returnPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                        returnPrice.binding.labelEndText.visibility = View.GONE

                        // A null cost reaches the setter as null, because PriceFormatter.format
                        // runs only on non-null values.
                        outwardPrice.setStrikeThroughText(data.outwardCostUndiscounted?.let { PriceFormatter.format(it) })
                        outwardPrice.setFinalCost(data.outwardCostDiscounted?.let { PriceFormatter.format(it) })
                        returnPrice.setStrikeThroughText(data.returnCostUndiscounted?.let { PriceFormatter.format(it) })
                        returnPrice.setFinalCost(data.returnCostDiscounted?.let { PriceFormatter.format(it) })
                        llOutwardDiscount.visibility = View.VISIBLE
                        llReturnDiscount.visibility = View.VISIBLE
                        outwardDiscountPercentage.text = "${data.discountPercentOutward}% Discount applied"
                        returnDiscountPercentage.text = "${data.discountPercentReturn}% Discount applied"
                    }
                } else {
                    binding.apply {
                        llOutwardReturn.visibility = View.GONE
                        llCompoundDiscount.visibility = View.VISIBLE
                        compactViewTrainTickets.binding.llDiscountedPrice.visibility = View.VISIBLE
                        compactViewTrainTickets.binding.labelEndText.visibility = View.GONE
                        compactViewTrainTickets.setStrikeThroughText(data.baseTicketCost?.let {
                            PriceFormatter.format(
                                it
                            )
                        })
                        compactViewTrainTickets.setFinalCost(data.ticketCost?.let { PriceFormatter.format(it) })
                        discountedTrainticket.visibility = View.VISIBLE
                        discountPercentage.text = "${data.discount}% Discount applied"
                    }
                }
            } else if (data.promoAppliedOnOutward == true && data.promoAppliedOnReturn == false) {
                binding.apply {
                    llOutwardReturn.visibility = View.VISIBLE
                    llCompoundDiscount.visibility = View.GONE
                    outwardPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                    outwardPrice.binding.labelEndText.visibility = View.GONE
                    returnPrice.binding.llDiscountedPrice.visibility = View.GONE
                    returnPrice.binding.labelEndText.visibility = View.VISIBLE

                    outwardPrice.setStrikeThroughText(data.outwardCostUndiscounted?.let {
                        PriceFormatter.format(
                            it
                        )
                    })
                    outwardPrice.setFinalCost(data.outwardCostDiscounted?.let { PriceFormatter.format(it) })
                    returnPrice.setLabelEndText(data.returnCostDiscounted?.let { PriceFormatter.format(it) })

                    llOutwardDiscount.visibility = View.VISIBLE
                    llReturnDiscount.visibility = View.GONE
                    outwardDiscountPercentage.text =
                        "${data.discountPercentOutward}% Discount applied"
                }
            } else if (data.promoAppliedOnOutward == false && data.promoAppliedOnReturn == true) {
                binding.apply {
                    llOutwardReturn.visibility = View.VISIBLE
                    llCompoundDiscount.visibility = View.GONE
                    outwardPrice.binding.llDiscountedPrice.visibility = View.GONE
                    outwardPrice.binding.labelEndText.visibility = View.VISIBLE
                    returnPrice.binding.llDiscountedPrice.visibility = View.VISIBLE
                    returnPrice.binding.labelEndText.visibility = View.GONE

                    outwardPrice.setLabelEndText(data.outwardCostDiscounted?.let {
                        PriceFormatter.format(
                            it
                        )
                    })
                    returnPrice.setStrikeThroughText(data.returnCostUndiscounted?.let {
                        PriceFormatter.format(
                            it
                        )
                    })
                    returnPrice.setFinalCost(data.returnCostDiscounted?.let { PriceFormatter.format(it) })

                    llOutwardDiscount.visibility = View.GONE
                    llReturnDiscount.visibility = View.VISIBLE
                    returnDiscountPercentage.text =
                        "${data.discountPercentReturn}% Discount applied"
                }
            } else if (data.greatWesternRailway == true) {
                // Displaying Price Breakdown For GWR Railway.
                binding.apply {
                    llOutwardReturn.visibility = View.VISIBLE
                    llCompoundDiscount.visibility = View.GONE
                    outwardPrice.binding.llDiscountedPrice.visibility = View.GONE
                    outwardPrice.binding.labelEndText.visibility = View.VISIBLE
                    returnPrice.binding.llDiscountedPrice.visibility = View.GONE
                    returnPrice.binding.labelEndText.visibility = View.VISIBLE

                    outwardPrice.setLabelEndText(data.outwardCostDiscounted?.let {
                        PriceFormatter.format(
                            it
                        )
                    })
                    returnPrice.setLabelEndText(data.returnCostDiscounted?.let {
                        PriceFormatter.format(
                            it
                        )
                    })

                    llOutwardDiscount.visibility = View.GONE
                    llReturnDiscount.visibility = View.GONE
                }

            } else {
                // This fallback shows the single compact row and hides the split rows.
                binding.apply {
                    llOutwardReturn.visibility = View.GONE
                    llCompoundDiscount.visibility = View.VISIBLE
                    // The safe calls here leave the row unchanged if compactViewTrainTickets or
                    // its binding is null, while the nested views in the branches above are
                    // reached directly.
                    compactViewTrainTickets?.binding?.llDiscountedPrice?.visibility = View.GONE
                    compactViewTrainTickets?.binding?.labelEndText?.visibility = View.VISIBLE
                    compactViewTrainTickets?.setLabelEndText(data.ticketCost?.let {
                        PriceFormatter.format(it)
                    })
                    discountedTrainticket.visibility = View.GONE
                }
            }
        } else {
            binding.apply {
                llOutwardReturn.visibility = View.GONE
                llCompoundDiscount.visibility = View.VISIBLE
                // Example: a discount of 15 with no outward promo still shows the struck pair and
                // "15% Discount applied". A discount of 0 or null with no outward promo shows
                // ticketCost as plain text and hides the discount view.
                if (data.promoAppliedOnOutward == true || (data.discount ?: 0).toInt() > 0) {
                    compactViewTrainTickets?.binding?.llDiscountedPrice?.visibility = View.VISIBLE
                    compactViewTrainTickets?.binding?.labelEndText?.visibility = View.GONE

                    compactViewTrainTickets?.setStrikeThroughText(data.baseTicketCost?.let {
                        PriceFormatter.format(it)
                    })

                    compactViewTrainTickets?.setFinalCost(data.ticketCost?.let {
                        PriceFormatter.format(it)
                    })

                    discountedTrainticket.visibility = View.VISIBLE
                    discountPercentage.text = "${data.discount}% Discount applied"
                } else {
                    compactViewTrainTickets?.binding?.llDiscountedPrice?.visibility = View.GONE
                    compactViewTrainTickets?.binding?.labelEndText?.visibility = View.VISIBLE
                    compactViewTrainTickets?.setLabelEndText(data.ticketCost?.let {
                        PriceFormatter.format(
                            it
                        )
                    })
                    discountedTrainticket.visibility = View.GONE
                }
            }
        }
    }

    // Sums passenger counts of adult and child tickets; other ticket types count as 0.
    fun BasketBreakdown.countPassengers(): Int {
        // Each summary's ticketType is turned into a string and checked with StringUtils.contains
        // for "Adult" or "Child". Matches add their passengerCount and anything else adds 0, and a
        // null summary list gives 0.
        return this.outwardPassengerSummary?.mapNotNull {
            val ticketType = it.ticketType.toString()
            if (contains(ticketType, "Adult") || contains(
                    ticketType,
                    "Child"
                )
            ) it.passengerCount else 0
        }?.sum() ?: 0
    }

    /**
     * The recycler is hidden first, so each fill starts hidden and is shown only when at least one
     * entry is left. Example: three entries, one with a code containing UK_GROUPSAVE, give two
     * rows.
     */
    private fun populateBraroza(breakdown: BasketBreakdown?) {
        // The recycler is hidden when basketBraroza is null or empty. The braroza list then
        // keeps its previous state.
        binding.garvoriaRecyclerView.visibility = View.GONE
        breakdown?.basketBraroza?.let {
            if (it.isNotEmpty()) {
                val searchableItems = it.toMutableList()
                    .filter {
                        val text: String? = it.code
                        !contains(text, "UK_GROUPSAVE")
                    }
                // Clearing before the adds keeps entries from an earlier bind from building up in
                // the shared list.
                braroza?.clear()
                for (i in 0 until searchableItems.size) {
                    braroza?.add(
                        GarvoriaList(
                            searchableItems[i].code,
                            searchableItems[i].name,
                            searchableItems[i].applied
                        )
                    )
                }
                // If every entry was filtered out, the list is now empty and the recycler stays
                // hidden.
                if ((braroza?.size ?: 0) > 0) {
                    binding.garvoriaRecyclerView.visibility = View.VISIBLE
                    // A new adapter is set on every fill. It reads the holder's braroza list
                    // directly rather than taking its own copy.
                    binding.garvoriaRecyclerView.adapter = GarvoriaAdapter()

                } else {
                    binding.garvoriaRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An inner class, so it reads the enclosing holder's braroza list. A later clear and refill
     * changes what it shows.
     */
    inner class GarvoriaAdapter : RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder>() {
        /**
         * Inflates with attachToParent false because the RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
            val view = PriceBreakdownBrarozaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GarvoriaViewHolder(view)
        }

        override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
            // The position indexes straight into braroza, which getItemCount sizes, so the two
            // stay in step only while the list is not changed between layout passes.
            holder.bindGarvoria(braroza?.get(position), position)
        }

        override fun getItemCount(): Int {
            return braroza?.size ?: 0
        }

        inner class GarvoriaViewHolder(private val binding: PriceBreakdownBrarozaBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindGarvoria(garvoria: GarvoriaList?, position: Int) {
                // Applied braroza get an "(Applied)" suffix after the name; others show the name
                // alone.
                if (garvoria?.applied == true) {
                    binding.garvoriaText?.text =
                        "${garvoria?.name} (Applied)"
                } else {
                    binding.garvoriaText?.text = garvoria?.name
                }
            }
        }

    }
}

// The summary's data and views under the names this holder uses; the data class and the binding
// name them otherwise.
private val ReviewOrderData.PriceData.evoucherCost get() = evoucehCost
/**
 * Each alias only forwards to the named property, so the binding code above reads the same
 * whichever name the data class or layout uses.
 */
private val ReviewOrderData.PriceData.greatWesternRailway get() = isGreatWesternRailway
private val ReviewOrderData.PriceData.promoAppliedOnOutward get() = isPromoAppliedOnOutward
private val ReviewOrderData.PriceData.promoAppliedOnReturn get() = isPromoAppliedOnReturn
/**
 * The layout aliases are private to this file and are used only inside the binding.apply blocks of
 * bindDiscounts.
 */
private val PromoDiscountBinding.llOutwardReturn get() = outwardReturnLayout
private val PromoDiscountBinding.llCompoundDiscount get() = compoundDiscountLayout
private val PromoDiscountBinding.llOutwardDiscount get() = outwardDiscountCard
private val PromoDiscountBinding.llReturnDiscount get() = returnDiscountCard
private val PromoDiscountBinding.discountedTrainticket get() = discountedTrainTicket
/**
 * Used by bindGarvoria with a safe call, so a null text view makes that row's bind do nothing.
 */
private val PriceBreakdownBrarozaBinding.garvoriaText get() = tvGarvoria
