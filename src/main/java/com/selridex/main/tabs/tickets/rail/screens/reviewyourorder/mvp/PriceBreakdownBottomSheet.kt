/*
 * Shows a bottom sheet that breaks a basket's price into garvoria, outward and return rows, with a
 * total after vouchers. newInstance packs the breakdown, voucher, heading text and discount flag
 * into the fragment arguments, and onViewCreated reads them back and passes the breakdown to
 * updateFares. updateFares works out the amount to pay and copies the breakdown's garvoria and
 * passenger summaries into fragment fields. It then sets the outward and return header prices and
 * attaches one adapter per non-empty list. The three adapters are inner classes that read those
 * fields when rows are bound, so the fields must be filled before an adapter is attached. All view
 * access goes through a binding created in onCreateView, which must therefore run before
 * updateFares.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.OutwardPassengerSummary
import com.selridex.app.model.selvodor.ReturnPassengerSummary
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.PriceBreakdownBottomDialogBinding
import app.ui.binding2.PriceBreakdownOutwardBinding
import app.ui.binding2.PriceBreakdownBrarozaBinding
import app.ui.binding2.ReturnPassengerItemBinding
import utils.contains

class PriceBreakdownBottomSheet : BottomSheetDialogFragment() {
    /**
     * Breakdown read from the arguments. Besides feeding updateFares, it is checked by
     * updateOutwardPrices, which looks at its totalReturnFare when deciding whether to show the
     * return section.
     */
    private var basketBreakdown: BasketBreakdown? = null
    /**
     * Voucher value as a whole-pence integer string, or empty when none was passed. When it is
     * empty, updateFares may overwrite it with the amount taken from the breakdown's own vouchers.
     */
    private var voucher: String? = null
    /**
     * The row binders compare this with "discount". Only that exact value makes promoted rows show
     * the promotion percentage.
     */
    private var discount = ""
    private var text: String? = ""

    private lateinit var binding: PriceBreakdownBottomDialogBinding
    /**
     * Fare in pence after vouchers are taken off. Once a voucher applies, it is clamped at 0
     * rather than going negative.
     */
    private var totalToPay: Int? = 0
    /**
     * Backing lists for the three adapters, refilled by updateFares. Each list is replaced only
     * when the breakdown supplies a non-empty source, so an empty or missing source leaves the
     * current contents as they are.
     */
    private var braroza: ArrayList<GarvoriaList>? = arrayListOf()
    private var outwardPassengers: ArrayList<OutwardPassengerSummary>? = arrayListOf()
    private var returnPassengers: ArrayList<ReturnPassengerSummary>? = arrayListOf()

    /**
     * Turns pence into a two-decimal pounds string: 1234 gives "12.34" and 5 gives "0.05".
     * String.format uses the default locale, so the decimal separator follows the device settings.
     */
    private fun formatPence(pence: Int): String {
        val pounds = pence / 100.0
        return String.format("%.2f", pounds)
    }

    override fun getTheme(): Int {
        return R.style.Theme_Design_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        // attachToParent is false because the framework attaches the returned root itself. binding
        // is lateinit, so any access before this line runs throws.
        binding = PriceBreakdownBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Works out the total to pay, then fills the three lists and the header prices. With a voucher
     * argument it uses that value; otherwise it sums the breakdown's own vouchers. In both cases
     * the result is clamped at 0: a voucher of "500" against a totalFare of 1200 gives 700, and
     * 1500 against 1200 gives 0.
     */
    private fun updateFares(breakdown: BasketBreakdown?){
        totalToPay = breakdown?.totalFare
        if (!voucher.isNullOrEmpty()) {
            binding.evoucherLayout.visibility = View.VISIBLE
            // The label shows the whole voucher argument, even when it exceeds the fare, while the
            // total uses the clamped difference.
            val amount = "-" + voucher?.let { it.toInt().formatPrice() }
            binding.tvevoucherAmount.text = amount
            // The voucher string is parsed as whole pence and compared directly with totalFare.
            val finalVoucherAmount = voucher?.toInt()!!
            totalToPay = if (finalVoucherAmount > breakdown?.totalFare!!) {
                0
            } else {
                breakdown?.totalFare!! - finalVoucherAmount
            }

        } else {
            val vouchers = breakdown?.voucher
            if (breakdown != null && vouchers?.isNotEmpty() == true) {

                // Each voucher amount is a pounds string, converted to pence and summed. "2.50"
                // becomes 250, and a value that cannot be parsed counts as 0. The conversion
                // rounds to the nearest penny.
                val finalVoucherAmount =
                    vouchers.sumOf {
                        Math.round((it.amount?.toDoubleOrNull() ?: 0.0).times(100)).toInt()
                    }

                // When the summed vouchers exceed the fare, the stored voucher is lowered to the
                // fare, so the label matches what was taken off. For example, vouchers summing to
                // 1250 on a fare of 1000 give a totalToPay of 0 and a label for 1000.
                if (finalVoucherAmount > breakdown.totalFare!!){
                    totalToPay = 0
                    voucher = breakdown.totalFare!!.toString()
                }
                else {
                    totalToPay = breakdown.totalFare!! - finalVoucherAmount
                    voucher = finalVoucherAmount.toString()
                }

                binding.evoucherLayout.visibility = View.VISIBLE
                val amount = "-" + voucher?.let { it.toInt().formatPrice() }
                binding.tvevoucherAmount.text = amount
            }
        }
        val totalFare: Int? = breakdown?.baseTotalFare
        // The base amounts are the prices before promotion and the total ones are the charged
        // prices. A missing value falls back to 0, so the header methods always receive an Int.
        val totalAmountOutward = breakdown?.baseTotalOutwardFare ?: 0
        val discountedAmountOutward = breakdown?.totalOutwardFare ?: 0

        val totalAmountReturn = breakdown?.baseTotalReturnFare ?: 0
        val discountedAmountReturn = breakdown?.totalReturnFare ?: 0
        // Shows totalToPay with a pound sign, so 700 appears as "£7.00".
        binding.tvTotalPrice.text = "£" + totalToPay?.let { formatPence(it) }
        // UK_GROUPSAVE is left out of the garvoria list shown in the sheet.
        val filteredBraroza = breakdown?.basketBraroza?.filter { !it.code.equals("UK_GROUPSAVE") }
        val outwardPassengers = breakdown?.outwardPassengerSummary
        val returnPassengers = breakdown?.returnPassengerSummary

        filteredBraroza?.takeIf { it.isNotEmpty() }?.let { nonNullBraroza ->
            this@PriceBreakdownBottomSheet.braroza?.clear()
            for (garvoria in nonNullBraroza) {
                this@PriceBreakdownBottomSheet.braroza?.add(
                    GarvoriaList(
                        code = garvoria.code,
                        name = garvoria.name,
                        applied = garvoria.applied
                    )
                )
            }
        }

        // Outward summaries are copied field by field into new objects, replacing the fragment's
        // list only when the breakdown has at least one entry.
        outwardPassengers?.takeIf { it.isNotEmpty() }?.let { nonNullPassengerSummaries ->
            this@PriceBreakdownBottomSheet.outwardPassengers?.clear()
            for (passengerSummary in nonNullPassengerSummaries) {
                this@PriceBreakdownBottomSheet.outwardPassengers?.add(
                    OutwardPassengerSummary(
                        adultCount = passengerSummary.adultCount,
                        passengerCount = passengerSummary.passengerCount,
                        cost = passengerSummary.cost,
                        baseCost = passengerSummary.baseCost,
                        promotionPercentage = passengerSummary.promotionPercentage,
                        isPromotionApplied = passengerSummary.isPromotionApplied,
                        ticketType = passengerSummary.ticketType
                    )
                )
            }
        }

        // This copy must happen before updateOutwardPrices below, because that method reads the
        // size of this field when deciding on the return section.
        returnPassengers?.takeIf { it.isNotEmpty() }?.let { nonNullReturnPassengerSummaries ->
            this@PriceBreakdownBottomSheet.returnPassengers?.clear()
            for (returnPassengerSummary in nonNullReturnPassengerSummaries) {

                this@PriceBreakdownBottomSheet.returnPassengers?.add(
                    ReturnPassengerSummary(
                        adultCount = returnPassengerSummary.adultCount,
                        passengerCount = returnPassengerSummary.passengerCount,
                        cost = returnPassengerSummary.cost,
                        baseCost = returnPassengerSummary.baseCost,
                        promotionPercentage = returnPassengerSummary.promotionPercentage,
                        isPromotionApplied = returnPassengerSummary.isPromotionApplied,
                        ticketType = returnPassengerSummary.ticketType
                    )
                )
            }
        }


        // Each adapter is attached only when its backing list has entries, so an empty list leaves
        // its RecyclerView without a new adapter.
        if (braroza?.isNotEmpty() == true) {
            binding.garvoriaRecyclerView.adapter = GarvoriaAdapter()
        }

        if (this.outwardPassengers?.isNotEmpty() == true) {
            // True when at least one outward summary has isPromotionApplied set. A null or empty
            // list gives false, because filter on null yields null and isNullOrEmpty then returns
            // true.
            val isOutwardPromoApplied = breakdown?.outwardPassengerSummary?.filter { data ->
                data.isPromotionApplied == true
            }.isNullOrEmpty().not()
            updateOutwardPrices(totalAmountOutward, discountedAmountOutward, isOutwardPromoApplied)
            binding.breakdownOutwardRv.adapter = OutwardPassengerAdapter()
        }

        if (this.returnPassengers?.isNotEmpty() == true) {
            val isReturnPromoApplied = breakdown?.returnPassengerSummary?.filter { data ->
                data.isPromotionApplied == true
            }.isNullOrEmpty().not()
            // Runs after updateOutwardPrices, so when both run, this call's rule for the return
            // section and the outward label is the one that stands.
            updateReturnPrices(totalAmountReturn, discountedAmountReturn, isReturnPromoApplied)
            binding.breakdownReturnRv.adapter = ReturnPassengerAdapter()
        }
    }
	

    /**
     * Fills the outward header. With a promotion, the charged amount appears in the discounted
     * view and the base amount is struck through, so a base of 2000 shows as struck "£20.00"
     * beside "£15.00". Without a promotion, only the charged amount shows.
     */
    fun updateOutwardPrices(totalAmount: Int, discountedAmount: Int, isPromotionApplied: Boolean) {

        if (isPromotionApplied) {
            binding.tvOutwardPriceDiscounted.visibility = View.VISIBLE
            binding.tvOutwardPriceDiscounted.text = "£" + formatPence(discountedAmount)
            //strike text
            binding.tvOutwardPrice.paintFlags = binding.tvOutwardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOutwardPrice.text = "£" + formatPence(totalAmount)

        } else {
            binding.tvOutwardPriceDiscounted.visibility = View.GONE
            binding.tvOutwardPrice.text = "£" + formatPence(discountedAmount)
        }

        // The return section shows when the return list has entries and the stored breakdown does
        // not report a zero return fare. Otherwise the outward header is relabelled as the single
        // ticket cost; for example, one return summary with a totalReturnFare of 0 hides the
        // section.
        if (returnPassengers?.size != 0
            && !(basketBreakdown != null && basketBreakdown?.totalReturnFare == 0)
        ) {
            binding.linearReturn.visibility = View.VISIBLE
            binding.tvOutward.text = "Outward"
        } else {
            binding.linearReturn.visibility = View.GONE
            binding.tvOutward.text = "Ticket cost"
        }
    }

    /**
     * Uses the same price layout as updateOutwardPrices for the return header. Its visibility
     * rule, however, looks only at whether the return list is empty, ignoring the return fare.
     */
    fun updateReturnPrices(totalAmount: Int, discountedAmount: Int, isPromotionApplied: Boolean) {
        if (isPromotionApplied) {
            binding.tvReturnPriceDiscounted.visibility = View.VISIBLE
            binding.tvReturnPriceDiscounted.text = ("£" + formatPence(discountedAmount))
            //strike text
            binding.tvReturnPrice.paintFlags = binding.tvReturnPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvReturnPrice.text = "£" + formatPence(totalAmount)

        } else {
            binding.tvReturnPriceDiscounted.visibility = View.GONE
            binding.tvReturnPrice.text = ("£" + formatPence(discountedAmount))
        }
        if (returnPassengers?.size == 0) {
            binding.linearReturn.visibility = View.GONE
            binding.tvOutward.text = "Ticket cost"
        } else {
            binding.linearReturn.visibility = View.VISIBLE
            binding.tvOutward.text = "Outward"
        }

    }

    /**
     * This adapter reads the fragment's braroza list directly, so it reflects that list's
     * contents when each row is bound.
     */
    inner class GarvoriaAdapter : RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder>() {
        inner class GarvoriaViewHolder(private val binding: PriceBreakdownBrarozaBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(garvoria: GarvoriaList?, position: Int) {
                // Applied braroza get an "(Applied)" suffix, and the others show their plain
                // name.
                if (garvoria?.applied == true) {
                    val text = garvoria.name + " (Applied)"
                    binding.tvGarvoria.text = text
                } else {
                    binding.tvGarvoria.text = garvoria?.name
                }
            }
        }

        override fun getItemCount(): Int {
            return braroza?.size ?: 0
        }

        override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
            holder.bind(braroza?.get(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
            val binding = PriceBreakdownBrarozaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GarvoriaViewHolder(binding)
        }
    }

    /**
     * Lists the outward passenger summaries, one row per entry of the fragment's outwardPassengers
     * field, read at bind time.
     */
    inner class OutwardPassengerAdapter :
        RecyclerView.Adapter<OutwardPassengerAdapter.OutwardPassengerViewHolder>() {
        inner class OutwardPassengerViewHolder(private val binding: PriceBreakdownOutwardBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Builds one outward row. The type label is written only when adultCount is above 0;
             * for example, an adultCount of 2 with ticketType "Anytime" gives "2x Anytime". Prices
             * follow the same struck-through pattern as the header, and the discount card appears
             * only on promoted rows.
             */
            fun bind(outwardList: OutwardPassengerSummary?, position: Int) {
                if ((outwardList?.adultCount ?: 0) > 0) {
                    val adultCountText = outwardList?.adultCount.toString()
                    val outwardTypeText = outwardList?.ticketType
                    val combinedText = "${adultCountText}x $outwardTypeText"
                    binding.outwardType.text = combinedText
                }

                val totalAmountOutward = outwardList?.baseCost
                val discountedAmountOutward = outwardList?.cost
                val isOutwardPromoApplied = outwardList?.isPromotionApplied == true
                val percentage = outwardList?.promotionPercentage

                if (isOutwardPromoApplied) {
                    binding.outwardPriceDiscounted.visibility = View.VISIBLE
                    binding.outwardPriceDiscounted.text = "£" + discountedAmountOutward?.let { formatPence(it) }
                    //strike text
                    binding.outwardPrice.paintFlags =
                        binding.outwardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.outwardPrice.text = "£" + totalAmountOutward?.let { formatPence(it) }
                    binding.cvDiscount.visibility = View.VISIBLE
                    // When the discount argument is "discount" and promotionPercentage is 25, the
                    // card reads "25% Promotional discount applied". Any other discount value
                    // leaves the figure out.
                    if(discount.equals("discount")){
                        binding.discountPercentage.text = "$percentage% Promotional discount applied"
                    }else{
                        binding.discountPercentage.text = "Promotional discount applied"
                    }
                } else {
                    // Ticket types containing "bike", in any letter case, skip this branch and are
                    // labelled "free" below. A null ticketType becomes the string "null" here,
                    // which does not match.
                    if(!outwardList?.ticketType.toString().lowercase().contains("bike")){
                        binding.outwardPriceDiscounted.visibility = View.GONE
                        binding.outwardPrice.text =
                            "£" + discountedAmountOutward?.let { formatPence(it) }
                        binding.cvDiscount.visibility = View.GONE
                    }
                }
                // Runs after both branches, so a bike row shows "free" even when it is promoted.
                // The discounted view and the card set above stay as they are.
                if(outwardList?.ticketType.toString().lowercase().contains("bike")){
                    binding.outwardPrice.text = "free"
                }
            }
        }

        override fun getItemCount(): Int {
            return outwardPassengers?.size ?: 0
        }

        override fun onBindViewHolder(holder: OutwardPassengerViewHolder, position: Int) {
            val outwardList = outwardPassengers?.get(position)
            // Logs the list size through Timber on every bind.
            timber.log.Timber.tag("PriceBreakdownBottomDia").i("onBindViewHolder:outwardList: ${outwardPassengers?.size} ")
            holder.bind(outwardList, position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OutwardPassengerViewHolder {
            val binding = PriceBreakdownOutwardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return OutwardPassengerViewHolder(binding)
        }
    }

    /**
     * Mirrors OutwardPassengerAdapter for the return summaries, with its own row layout. The row
     * logic, including the bike and discount rules, is the same.
     */
    inner class ReturnPassengerAdapter :
        RecyclerView.Adapter<ReturnPassengerAdapter.ReturnPassengerViewHolder>() {
        inner class ReturnPassengerViewHolder(private val binding: ReturnPassengerItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(returnList: ReturnPassengerSummary?, position: Int) {

                if ((returnList?.adultCount ?: 0) > 0) {
                    val adultCountText = returnList?.adultCount.toString()
                    val outwardTypeText = returnList?.ticketType
                    val combinedText = "${adultCountText}x $outwardTypeText"
                    binding.outwardType.text = combinedText
                }
                val totalAmountOutward = returnList?.baseCost
                val discountedAmountOutward = returnList?.cost
                val isOutwardPromoApplied = returnList?.isPromotionApplied == true
                val percentage = returnList?.promotionPercentage
                if (isOutwardPromoApplied) {
                    binding.outwardPriceDiscounted.visibility = View.VISIBLE
                    binding.outwardPriceDiscounted.text = "£" + discountedAmountOutward?.let { formatPence(it) }
                    //strike text
                    binding.outwardPrice.paintFlags = binding.outwardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.outwardPrice.text = "£" + totalAmountOutward?.let { formatPence(it) }
                    binding.cvDiscount.visibility = View.VISIBLE
                    if(discount.equals("discount")){
                        binding.discountPercentage.text = "$percentage% Promotional discount applied"
                    }else{
                        binding.discountPercentage.text = "Promotional discount applied"
                    }
                } else {
                    if(!returnList?.ticketType.toString().lowercase().contains("bike")){
                        binding.outwardPriceDiscounted.visibility = View.GONE
                        binding.outwardPrice.text =
                            "£" + discountedAmountOutward?.let { formatPence(it) }
                        binding.cvDiscount.visibility = View.GONE
                    }
                }
                if(returnList?.ticketType.toString().lowercase().contains("bike")){
                    binding.outwardPrice.text = "free"
                }
            }
        }

        override fun getItemCount(): Int {
            return returnPassengers?.size ?: 0
        }

        override fun onBindViewHolder(holder: ReturnPassengerViewHolder, position: Int) {
            val returnPassengerList = returnPassengers?.get(position)
            timber.log.Timber.tag("PriceBreakdownBottomDia").i("onBindViewHolder:returnList: ${returnPassengers?.size} ")
            holder.bind(returnPassengerList, position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ReturnPassengerViewHolder {
           val binding = ReturnPassengerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReturnPassengerViewHolder(binding)

        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null until the dialog has been created, and the lookup is skipped in that
        // case. Making design_bottom_sheet, the Material sheet container, transparent lets the
        // inflated layout's own background show.
        dialog?.let {
            val bottomSheet =
                it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the arguments written by newInstance, so the key strings must match exactly, including
     * the capitalised "Discount". A missing voucher or discount becomes an empty string, while a
     * missing text leaves the heading null.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basketBreakdown = arguments?.getParcelable("basket_breakdown")
        voucher = arguments?.getString("basket_voucher") ?: ""
        discount = arguments?.getString("Discount") ?: ""
        text = arguments?.getString("text")
        binding.tvTotal.text = text
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Runs last because it needs the binding and the voucher and discount fields set just
        // above.
        updateFares(basketBreakdown)
    }

    companion object {
        /**
         * Builds the sheet with its inputs in the arguments bundle, which Android keeps when it
         * recreates the fragment, so onViewCreated can read them again. The breakdown travels as a
         * Parcelable.
         */
        fun newInstance(breakdown: BasketBreakdown?, voucher: String?, text: String?, discount: String?):
                PriceBreakdownBottomSheet {
            val fragment = PriceBreakdownBottomSheet()
            val args = android.os.Bundle()
            args.putParcelable("basket_breakdown", breakdown)
            args.putString("basket_voucher", voucher)
            args.putString("Discount", discount)
            args.putString("text", text)
            fragment.arguments = args
            return fragment
        }
    }

}
