/*
 * Describes one stored card that Gson fills from JSON, matching each hyphenated key to a nullable
 * property.
 */
package payment.card

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected is mutable and has no annotated key; it starts false, while every other property
 * defaults to null.
 */
data class CardData (
    @SerializedName("token")
    val token: String? =null,
    @SerializedName("bin")
    val bin:String ?=null,
    @SerializedName("last-four-digits")
    val lastFourDigits: String ?=null,
    @SerializedName("card-type")
    val cardType:String ?=null,
    @SerializedName("expiration-month")
    val expirationMonth:String ?=null,
    @SerializedName("expiration-year")
    val expirationYear:String ?=null,
    @SerializedName("cardholder-name")
    val name:String?=null,
    var isSelected: Boolean = false)
