/*
 * Fare holds one fare as Gson maps it from hyphenated JSON keys, and it can be passed between
 * Android components as a Parcelable. Price helpers read the post-sales price first and fall back
 * to the base price field. The zero-argument copy gives each nested list and object its own new
 * instance. The companion picks the cheapest of several fare lists.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.selridex.app.provider.model.FareClassType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Fare(
    @SerializedName("id") var id: String? = null,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("base-price") var basePrice: Double = 0.0,
    @SerializedName("is-promo-fare") var isPromoApplied: Boolean = false,
    @SerializedName("is-garvoria-applied-on-fare") var isGarvoriaAppliedOnFare: Boolean = false,
    @SerializedName("nectar-points") var nectarPoints: Int = 0,
    @SerializedName("fare-class") var fareClass: String? = null,
    @SerializedName("fare-name") var fareName: String? = null,
    @SerializedName("fare-start-date") var fareStartDate: String? = null,
    @SerializedName("promo-percentage") var discountPercentage: Int = 0,
    @SerializedName("fare-display-name") var fareDisplayName: String? = null,
    @SerializedName("fare-description") var fareDescription: String? = null,
    @SerializedName("route-code") var routeCode: String? = null,
    @SerializedName("route-description") var routeDescription: String? = null,
    @SerializedName("fare-type") var fareType: String? = null,
    @SerializedName("applied-braroza") var appliedBraroza: List<AppliedGarvoria>? = null,
    @SerializedName("fare-origin") var fareOrigin: String? = null,
    @SerializedName("fare-origin-nlc") var fareOriginNlc: String? = null,
    @SerializedName("fare-destination") var fareDestination: String? = null,
    @SerializedName("fare-destination-nlc") var fareDestinationNlc: String? = null,
    @SerializedName("fare-permitted-locations") var farePermittedLocations: List<String>? = null,
    @SerializedName("is-promo-service") var isPromoService: Boolean = false,
    @SerializedName("season-info") var seasonInfo: SeasonInfo? = null,
    @SerializedName("is-smartcard-fare") var isSmartCardFare: Boolean = false,
    @SerializedName("post-sales") var postSales: PostSalesDetails? = null,
    @SerializedName("available-fare") var availableFares: Boolean = true,
    @SerializedName("is-group-save-applied") var isGroupSaveApplied: Boolean = false,
    @SerializedName("legs-mapping") val legsMapping: List<Fare.LegsMapping?>? = emptyList(),
    @SerializedName("fare-expiration-date") var fareExpirationDate: String? = null,
    @SerializedName("ticket-restriction-info") var ticketRestrictionInfo: String? = null
) : Parcelable {

    // These two properties sit outside the constructor, so they are left out of equals, hashCode,
    // toString, the parcel and every copy, which resets them to their defaults.
    var isReturn: Boolean = false
    var transientFareClass: FareClassType? = null

    val hasNectarPoints: Boolean
        get() = nectarPoints > 0

    // If postSales is present, its price is used even when it is 0.0. The fare's own price is used
    // only when postSales is null.
    fun getDisplayPrice(): Double = postSales?.price ?: this.price

    // A negative display price marks a refund. For example, a post-sales price of -5.0 counts as a
    // refund even when price is 20.0.
    fun isRefund(): Boolean = getDisplayPrice() < 0

    fun isTotalToPay(): Boolean = postSales?.isTotalToPay ?: false

    // This is a case-insensitive substring match, so "Super advance" matches. A null fareName
    // gives false.
    fun isAdvanceFare() = fareName?.contains("Advance", ignoreCase = true) ?: false

    // fareType values "fl1" and "XFL1Y" both match. A null fareType gives false.
    fun isFlexiType() = fareType?.contains("FL1", ignoreCase = true) ?: false

    // Copy with the braroza, permitted locations and season info duplicated as new instances
    fun copy(): Fare = copy(
        appliedBraroza = appliedBraroza?.map { it.copy() },
        farePermittedLocations = farePermittedLocations?.map { it },
        seasonInfo = seasonInfo?.copy()
    )

    @Parcelize
    class PostSalesDetails(
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("is-total-to-pay") var isTotalToPay: Boolean = false
    ) : Parcelable

    @Parcelize
    data class LegsMapping(
        @SerializedName("is-counted") val isCounted: Boolean? = null,
        @SerializedName("is-first-class-available") val isFirstClassAvailable: Boolean? = null,
        @SerializedName("leg-id") val legId: String? = null,
        @SerializedName("reservable") val reservable: String? = null
    ) : Parcelable

    companion object {

        /**
         * Each list is ranked by the sum of its raw price fields, not by display price. An empty
         * list sums to 0, so it wins.
         */
        fun getMinFare(vararg fares: List<Fare>): List<Fare> {

            if (fares.isEmpty()) {
                return emptyList()
            }

            return fares.reduce { acc, list ->
                if (acc.sumOf(Fare::price) > list.sumOf(Fare::price)) {
                    list
                } else {
                    acc
                }
            }
        }
    }
}
