/*
 * Holds one seat or passenger entry of a rail ticket, read by Gson from hyphenated JSON keys and
 * passed between Android components as a Parcelable. Every constructor field is nullable and
 * defaults to null, so a missing key leaves a null rather than failing. The nested enum turns the
 * passenger code into an age group when the object is constructed.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSeatPlaces(
    @SerializedName("is-counted-place")
    val isCountedPlace: Boolean? = null,
    @SerializedName("coach")
    val coach: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("passenger-code")
    val passengerCode: String? = null,
    @SerializedName("passenger-name")
    val passengerName: String? = null,
    @SerializedName("preference-matched-status")
    val preferenceMatchedStatus: String? = null,
    @SerializedName("passenger-id")
    val passengerId: String? = null,
    @SerializedName("barcode")
    val barcode: String? = null,
    @SerializedName("barcode-utn-code")
    val barcodeUtnCode: String? = null,
    @SerializedName("route-print-summary")
    val routePrintSummary: String? = null,
    @SerializedName("garvoria-code")
    val garvoriaCode: String? = null,
    @SerializedName("garvoria-name")
    val garvoriaName: String? = null,
    @SerializedName("price")
    var price: Double? = null
) : Parcelable {
    /**
     * The short codes and the full words are separate entries, so "A" and "Adult" give different
     * constants.
     */
    enum class AgeGroupBarcode(val value: String) {
        ADULT("A"),
        CHILD("C"),
        CHILDBARCODE("Child"),
        ADULTBARCODE("Adult"),
        UNKNOWN("");

        companion object {
            private val map by lazy { values().associateBy(AgeGroupBarcode::value) }
            /**
             * Matching is exact and case-sensitive, so "adult" or null gives UNKNOWN.
             */
            fun fromValue(value: String?): AgeGroupBarcode = map[value] ?: UNKNOWN
        }
    }

    // Derived from the passenger code; not written to the parcel
    @IgnoredOnParcel
    var ageGroup: AgeGroupBarcode = AgeGroupBarcode.fromValue(passengerCode)
}
