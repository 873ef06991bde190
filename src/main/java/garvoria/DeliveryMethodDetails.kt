/*
 * Maps one delivery method name with its price, read as a JSON integer.
 */
package garvoria

import com.google.gson.annotations.SerializedName

data class DeliveryMethodDetails(
        @SerializedName("delivery-method")
        val deliveryMethod: String,
        @SerializedName("delivery-price")
        val deliveryPrice: Int
)
