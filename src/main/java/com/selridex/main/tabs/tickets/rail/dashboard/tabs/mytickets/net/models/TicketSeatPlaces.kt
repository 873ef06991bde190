package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSeatPlaces(
    @c_2("is-counted-place")
    val isCountedPlace: Boolean? = null,
    @c_2("coach")
    val coach: String? = null,
    @c_2("number")
    val number: String? = null,
    @c_2("passenger-code")
    val passengerCode: String? = null,
    @c_2("passenger-name")
    val passengerName: String? = null,
    @c_2("preference-matched-status")
    val preferenceMatchedStatus: String? = null,
    @c_2("passenger-id")
    val passengerId: String? = null,
    @c_2("barcode")
    val barcode: String? = null,
    @c_2("barcode-utn-code")
    val barcodeUtnCode: String? = null,
    @c_2("route-print-summary")
    val routePrintSummary: String? = null,
    @c_2("garvoria-code")
    val garvoriaCode: String? = null,
    @c_2("garvoria-name")
    val garvoriaName: String? = null,
    @c_2("price")
    var price: Double? = null
) : Parcelable {
    /**
     * Barcode values come in a short form ("A", "C") and a full form ("Child", "Adult"), so a
     * model can hold either.
     */
    enum class AgeGroupBarcode(val value: String) {
        ADULT("A"),
        CHILD("C"),
        CHILDBARCODE("Child"),
        ADULTBARCODE("Adult"),
        /**
         * An empty string also maps here, the same as a missing or unlisted code.
         */
        UNKNOWN("");

        companion object {
            private val map by lazy { values().associateBy(AgeGroupBarcode::value) }
            /**
             * The match is exact and case-sensitive: "adult" gives UNKNOWN. Null gives UNKNOWN
             * too.
             */
            fun fromValue(value: String?): AgeGroupBarcode = map[value] ?: UNKNOWN
        }
    }

    // Derived from the passenger code; not written to the parcel
    @IgnoredOnParcel
    var ageGroup: AgeGroupBarcode = AgeGroupBarcode.fromValue(passengerCode)
}
