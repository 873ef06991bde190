/*
 * Holds the barcode record for one passenger and fare, read from hyphenated JSON keys, and can be
 * passed between Android components as a Parcelable. Every property is a nullable String that
 * defaults to null, so a key missing from the response reads back as null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CaltaRenBarcode(@SerializedName("passenger-id") val passengerId: String? = null,
                          @SerializedName("ticketable-fare-id") val ticketableFareId: String? = null,
                          val barcode: String? = null,
                          @SerializedName("barcode-utn-code") val barcodeUtnCode: String? = null,
                          @SerializedName("passenger-code") val passengerCode: String? = null,
                          @SerializedName("departure-time") val departureTime: String? = null,
                          @SerializedName("cost") val cost: String? = null,
                          @SerializedName("destination") val destination: String? = null,
                          @SerializedName("wallet-origin-crs") val walletOriginCrs: String? = null,
                          @SerializedName("wallet-origin") val walletOrigin: String? = null,
                          @SerializedName("wallet-destination") val walletDestination: String? = null,
                          @SerializedName("wallet-destination-crs") val walletDestinationCrs: String? = null) : Parcelable
