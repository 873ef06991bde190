package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Voucher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contains a detail breakdown relating to a ticket type
 *
 * @property baseTotalFare Base total ticket price
 * @property baseTotalReturnFare Base ticket price for a return
 * @property totalFare Base ticket price including any discounts
 * @property totalReturnFare Total price of a return journey
 * @property baseTotalOutwardFare Sum of the fare for the outbound passengers.
 * @property totalOutwardFare Sum of the fare for the outbound passengers with discounts applied.
 * @property garvoriaAppliedStatus States whether a discount has been applied.
 * @property basketBraroza List containing the discounts that have been applied.
 * @property outwardPassengerSummary List containing the fares for the passengers.
 * @property returnPassengerSummary List containing the return fares for the passengers.
 * @property voucher List containing the vouchers.
 */

@Parcelize
data class TicketDetailBreakdown(

    @Expose
    @SerializedName("base-total-fare")
    val baseTotalFare: Int? = null,

    @Expose
    @SerializedName("base-total-return-fare")
    val baseTotalReturnFare: Int? = null,

    @Expose
    @SerializedName("total-fare")
    val totalFare: Int? = null,

    @Expose
    @SerializedName("total-return-fare")
    val totalReturnFare: Int? = null,

    @Expose
    @SerializedName("base-total-outward-fare")
    val baseTotalOutwardFare: Int? = null,

    @Expose
    @SerializedName("total-outward-fare")
    val totalOutwardFare: Int? = null,

    @Expose
    @SerializedName("garvoria-applied-status")
    val garvoriaAppliedStatus: String? = null,

    @Expose
    @SerializedName("basket-braroza")
    val basketBraroza: List<GarvoriaList>? = null,

    @Expose
    @SerializedName("outward-passenger-summary")
    val outwardPassengerSummary: List<OutwardPassengerSummary>? = null,

    @Expose
    @SerializedName("return-passenger-summary")
    val returnPassengerSummary: List<ReturnPassengerSummary>? = null,

    @Expose
    @SerializedName("voucher")
    val voucher: List<Voucher>? = emptyList()
) : Parcelable
