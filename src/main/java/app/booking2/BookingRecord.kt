/*
 * Holds one booking record parsed by Gson, with each property bound to its hyphenated JSON key.
 * Dates stay raw strings, totals are Money values, and payment and financial details nest further
 * types.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson fills the fields directly, so a missing key leaves a non-null
 * property null and a Boolean or Int at false or 0. Entries in the List<Any> properties arrive as
 * Gson's generic maps, strings or doubles.
 */
data class BookingRecord(
        @SerializedName("updateable")
        val updateable: Updateable,
        @SerializedName("booking-date")
        val bookingDate: String,
        @SerializedName("departure-date")
        val departureDate: String,
        @SerializedName("departure-date-specified")
        val departureDateSpecified: Boolean,
        @SerializedName("number-of-orders")
        val numberOfOrders: Int,
        @SerializedName("revenue-total")
        val revenueTotal: Money,
        @SerializedName("receipts-total")
        val receiptsTotal: Money,
        @SerializedName("passengers")
        val passengers: List<Any>,
        @SerializedName("orders")
        val orders: List<Any>,
        @SerializedName("payment-requirements")
        val paymentRequirements: PaymentRequirements,
        @SerializedName("service-fee-allowed")
        val serviceFeeAllowed: Boolean,
        @SerializedName("service-fee-allowed-specified")
        val serviceFeeAllowedSpecified: Boolean,
        @SerializedName("credit-card-surcharge-fee-applicable")
        val creditCardSurchargeFeeApplicable: Boolean,
        @SerializedName("credit-card-surcharge-fee-applicable-specified")
        val creditCardSurchargeFeeApplicableSpecified: Boolean,
        @SerializedName("financials")
        val financials: Financials,
        @SerializedName("record-locator")
        val recordLocator: String,
        @SerializedName("status")
        val status: Int
)
