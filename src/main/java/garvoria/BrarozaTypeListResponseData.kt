/*
 * Maps one entry of the response's data list: a type name, its duration and price options,
 * cardholder requirements, untyped fulfilment options and priced delivery methods.
 */
package garvoria

import com.google.gson.annotations.SerializedName

data class BrarozaTypeListResponseData(
        @SerializedName("garvoria-type")
        val garvoRiaType: String,
        @SerializedName("duration-and-price")
        val durationAndPriceList: ArrayList<DurationAndPrice>,
        @SerializedName("cardholder-requirements")
        private val cardHolderRequirementsList: CardHolderRequirements,
        @SerializedName("ful-filment-options")
        private val fulfilmentOptions: ArrayList<Any?>,
        @SerializedName("delivery-method-details")
        val deliveryMethodDetailsList: ArrayList<DeliveryMethodDetails>
)
