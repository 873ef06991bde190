/*
 * Models a rail basket that Gson reads from JSON and kotlinx.parcelize makes Parcelable, plus two
 * price-formatting extensions. Most members are computed getters that walk the first BasketDetails
 * entry (its trip, journey, fares, optional items and passenger groups) and the delivery section.
 * Each getter returns null wherever a link on that path is missing. Money is held as whole pence
 * and becomes a currency string only through formatPrice.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import java.text.NumberFormat
import java.util.Locale
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.TicketAndReservationData
import kotlinx.parcelize.Parcelize
import util.combine

private const val DOUBLE_CURRENCY_DIVISOR = 100
private const val INT_CURRENCY_DIVISOR = 100.0

/**
 * Divides pence by 100 and formats with the UK currency formatter, so 1250.0 gives "£12.50".
 */
fun Double.formatPrice(): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(this / DOUBLE_CURRENCY_DIVISOR)
}

/**
 * Divides by 100.0 so the pence survive: 1250 gives 12.5, printed as "£12.50", where integer
 * division would give 12.
 */
fun Int.formatPrice(): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(this / INT_CURRENCY_DIVISOR)
}

/*
   class which holds the data for the basket structure

   BasketData <- basket_details <- trip
 */
@Parcelize
data class BasketData(
        @SerializedName("basket-details") val basketDetailsList: List<BasketDetails>? = null,
        @SerializedName("basket-delivery") val basketDelivery: BasketDelivery? = null,
        @SerializedName("total-cost-pence") val totalCostInPence: Int? = null, // In pence
        @SerializedName("admin-fee-pence") val adminFeeInPence: Int? = null,  // In pence
        @SerializedName("existing-ticket-total-cost-pence") val existingTicketTotalCostInPence: Int? = null, // In pence
        var promoCodeHelperClass: PromoCodeHelperClass = PromoCodeHelperClass(PromoStatus.NONE, "", ""),
        @SerializedName("total-to-pay-pence") val totalToPayInPence: Int? = null, // In pence
        @SerializedName("basket-watch-dog") val basketWatchDog: String? = null,
        @SerializedName("state") val basketstate: String? = null, // State of the basket
        @SerializedName("nectar-points-earned") val nectarPointsEarned: List<NectarPoint> = emptyList()) : Parcelable {

    var ticketAndReservationData : TicketAndReservationData? = null

    // to hold the journey type value
    var journeyType : String? = null
    // Public Methods
    val totalDisplayCost: String
        get() = totalCost.formatPrice()

    /**
     * Prefers the amount to pay, then the total cost, then 0. With totalToPayInPence null and
     * totalCostInPence 4500, it gives 4500, which totalDisplayCost shows as "£45.00".
     */
    val totalCost: Int
        get() = totalToPayInPence ?: totalCostInPence ?: 0

    val loadAtLocation: String?
        get() = basketDelivery?.itsoSmartCardDetails?.loadAtStation

    // Never negative: a cheaper new ticket gives 0
    val ticketDifference: Int?
        get() = existingTicketTotalCostInPence?.let {
            // Null when there is no existing ticket cost. An existing 3000 and a new 4500 give
            // 1500. A missing new total counts as 0.
            val difference = (totalCostInPence ?: 0) - it
            if (difference >= 0) difference else 0
        }

    val smartcardMasked: String?
        get() {
            return basketDelivery?.itsoSmartCardDetails?.getSmartcardMasked()
        }

    val collectionLocation: String?
        get() {
            return basketDelivery?.selectedDeliveryOption?.collectionLocation
        }

    val trip: Trip?
        get() = basketDetails?.trip

    val firstJourney: Journey?
        get() = basketDetailsList?.firstOrNull()?.trip?.journeyList?.firstOrNull()

    val basketDetails: BasketDetails?
        get() = basketDetailsList?.firstOrNull()

    val totalFarePrice: Int?
        get() {
            // Adds up totalFare from 0, so an empty fare list gives 0, while missing details,
            // journey or fares give null.
            return basketDetails?.journey?.fareList?.fold(0) { totalTotalFare, fareData ->
                totalTotalFare + fareData.totalFare
            }
        }

    val totalFarePricePostSales: Int?
        get() {
            return basketDetails?.journey?.fareList?.fold(0) { totalPostSalesPrice, fareData ->
                totalPostSalesPrice + fareData.postSalesPrice
            }
        }

    val reservations: MutableList<Reservation>?
        get() = trip?.reservationList

    val outwardTimetableJourneyList: MutableList<TimetableJourney>?
        get() = trip?.outwardTimetableJourneyList

    val returnTimetableJourneyList: MutableList<TimetableJourney>?
        get() = trip?.returnTimetableJourneyList

    /**
     * This path goes through the trip's journey, while the two fare totals read the journey on
     * BasketDetails directly.
     */
    val fareList: MutableList<FareData>?
        get() = basketDetails?.trip?.journey?.fareList

    /**
     * The lambda given to combine subtracts the ticket cost from the undiscounted cost: 2000
     * undiscounted and 1500 charged give 500.
     */
    val discountAmount: Int?
        get() = basketDetails?.ticketCost.combine(basketDetails?.undiscountedCost) { newCost, oldCost -> oldCost - newCost }

    val selectedDeliveryOptionType: FulfilmentType?
        get() = basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName

    val selectedDeliveryOptionName: String?
        get() = basketDelivery?.selectedDeliveryOption?.displayName

    val brarozaCount: Int?
        get() = basketDetails?.searchPassengerGroups?.sumOf { it.numberOfBraroZa }

    /**
     * Banked points arrive as strings, and any that don't parse as an int count as 0. For example,
     * "120" and "abc" add up to 120.
     */
    val allNectarPoints: Int
        get() = nectarPointsEarned.sumOf { it.bankedPoints.toIntOrNull() ?: 0 }

    val allPassengerInfo: PassengerInfo?
        get() = basketDetails?.journey?.allPassengerInfo

    val plusAndFirstGarteRex: ArrayList<BasketOptionalItem>?
        get() = basketOptionalItemList?.filterTo(ArrayList()) { it.isCaltaRen || it.isFirstBus }

    /**
     * Takes the one committed travelcard, collects its zone codes, and returns the first trip
     * journey whose destinationNLC is among them. singleOrNull gives null when no item or more
     * than one item matches, and then no journey is looked up.
     */
    val travelcardJourney: Journey?
        get() = basketOptionalItemList?.singleOrNull { it.isTravelcard && it.isSelectionCommitted }?.additionalOption?.zoneDetailList?.map { it.zoneCode }?.let { trip?.journeyList?.find { journey -> it.contains(journey.destinationNLC) } }

    val addedFirstGarteRex: ArrayList<BasketOptionalItem>?
        get() = basketOptionalItemList?.filterTo(ArrayList()) { it.isFirstBus && it.isSelectionCommitted }

    val addedTravelcard: BasketOptionalItem?
        get() = basketOptionalItemList?.singleOrNull { it.isTravelcard && it.isSelectionCommitted }

    val travelcard: BasketOptionalItem?
        get() = basketOptionalItemList?.singleOrNull { it.isTravelcard }

    val addedCaltaRenTickets: ArrayList<BasketOptionalItem>?
        get() = basketOptionalItemList?.filterTo(ArrayList()) { it.isCaltaRen && it.isSelectionCommitted }

    private val basketOptionalItemList: List<BasketOptionalItem>?
        get() = basketDetails?.basketOptionalItemList


    // Checks

    val isRefund: Boolean
        get() = (totalToPayInPence ?: 0) < 0


    /**
     * True only when the admin fee, the existing ticket cost and the amount to pay are all
     * present.
     */
    val isPostSales: Boolean
        get() = adminFeeInPence != null && existingTicketTotalCostInPence != null && totalToPayInPence != null


    /**
     * A null amount to pay is not zero cost here, while isRefund treats null as 0.
     */
    val isZeroCost: Boolean
        get() = (totalToPayInPence) == 0

    val isDeliveryOptionSelected: Boolean
        get() {
            val selectedOption = selectedDeliveryOptionType
            return selectedOption != null && selectedOption != FulfilmentType.UNKNOWN
        }

    fun hasAdminFee(): Boolean {
        // Null and 0 both mean no fee; only a positive amount counts.
        val adminFeeValue = adminFeeInPence ?: 0
        return adminFeeValue > 0
    }

    /**
     * A null list counts as empty, the same as an empty one.
     */
    val isEmpty: Boolean
        get() = basketDetailsList?.isEmpty() ?: true


}
