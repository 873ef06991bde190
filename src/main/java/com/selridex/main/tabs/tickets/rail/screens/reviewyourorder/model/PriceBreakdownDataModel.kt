/*
 * Describes for Gson the JSON of a basket price breakdown: one breakdown object holding a list of
 * applied items and a list of per-passenger summaries. Every property is nullable, so a missing
 * key or level leaves null and readers must check each one.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.google.gson.annotations.SerializedName

/**
 * Price breakdown of a basket, parsed from JSON
 */
data class PriceBreakdownDataModel(
    @SerializedName("basket-breakdown")
        val basketBreakdown: BasketBreakdown?
) {
    /**
     * Hyphenated JSON keys are not valid Kotlin names, so each is mapped through its
     * SerializedName value.
     */
    data class BasketBreakdown(
        @SerializedName("basket-braroza")
        val basketBraroza: List<BasketGarvoria>?,
        @SerializedName("passenger-summaries")
        val passengerSummaries: List<PassengerSummary>?
    ) {
        /**
         * Same JSON keys as GarvoriaList, but this type is not Parcelable.
         */
        data class BasketGarvoria(
            @SerializedName("applied")
            val applied: Boolean?,
            @SerializedName("code")
            val code: String?,
            @SerializedName("name")
            val name: String?
        )

        /**
         * isReturnJourney is camelCase while the other keys are hyphenated, and each annotation
         * must match the JSON exactly or its property stays null. Counts and costs are Int, so a
         * fractional number fails parsing.
         */
        data class PassengerSummary(
            @SerializedName("isReturnJourney")
            val isReturnJourney: Boolean?,
            @SerializedName("adult-count")
            val adultCount: Int?,
            @SerializedName("child-discounted-cost")
            val childDiscountedCost: Int?,
            @SerializedName("base-cost")
            val baseCost: Int?,
            @SerializedName("children-count")
            val childrenCount: Int?,
            @SerializedName("cost")
            val cost: Int?,
            @SerializedName("child-cost")
            val childCost: Int?,
            @SerializedName("child-promotion-applied")
            val childPromotionApplied: Int?,
            @SerializedName("promotion-applied")
            val promotionApplied: Int?,
            @SerializedName("garvoria-name")
            val garvoriaName: String?
        )
    }
}
