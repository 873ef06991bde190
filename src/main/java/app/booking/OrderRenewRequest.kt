/*
 * Gson request classes for renewing an order. They differ from the create body in several ways:
 * Customer carries no name or title, the photo and card format are wrapped in their own objects,
 * and passengers carry no proof. orderId and startDate sit at the top level next to the tokens.
 */
package app.booking

import com.google.gson.annotations.SerializedName

/**
 * Gson body of Order/Renew: the customer, the order being renewed with its start date, and the
 * renewed garvoria with its photo, product, card format and further passengers.
 */
data class OrderRenewRequest(
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("externalReference") val externalReference: String?,
    @SerializedName("oauthtoken") val oauthtoken: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("garvoria") val garvoria: Garvoria?,
    @SerializedName("token") val token: String?
) {
    /**
     * Only the address, email and preferences are sent here; the customer's name and title have no
     * field in the renew body.
     */
    data class Customer(
        @SerializedName("address") val address: Address?,
        @SerializedName("emailAddress") val emailAddress: String?,
        @SerializedName("preferences") val preferences: Preferences?
    ) {
        data class Address(
            @SerializedName("address1") val address1: String?,
            @SerializedName("address2") val address2: String?,
            @SerializedName("address3") val address3: String?,
            @SerializedName("town") val town: String?,
            @SerializedName("postcode") val postcode: String?,
            @SerializedName("county") val county: String?,
            @SerializedName("countryCode") val countryCode: String?
        )

        data class Preferences(@SerializedName("contactPreference") val contactPreference: String?)
    }

    /**
     * The Kotlin property passengers is written under the key additionalCardholders, so code that
     * builds it as passengers still produces that key.
     */
    data class Garvoria(
        @SerializedName("buyOnBehalf") val buyOnBehalf: Boolean?,
        @SerializedName("buyOnBehalfEmailAddress") val buyOnBehalfEmailAddress: String?,
        @SerializedName("photo") val photo: Photo?,
        @SerializedName("product") val product: Product?,
        @SerializedName("cardFormat") val cardFormat: CardFormat?,
        @SerializedName("additionalCardholders") val passengers: List<Passenger>?
    ) {
        /**
         * The cardholder photo sits one level deeper than in the create body, at
         * garvoria.photo.photoBase64.
         */
        data class Photo(@SerializedName("photoBase64") val photoBase64: String?)

        /** price is in pence. */
        data class Product(
            @SerializedName("quantity") val quantity: Int?,
            @SerializedName("productId") val productId: String?,
            @SerializedName("price") val price: Int?
        )

        /**
         * The card format is sent as an object with a single format field, not as a bare string.
         */
        data class CardFormat(@SerializedName("format") val format: String?)

        data class Passenger(
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("photoBase64") val photoBase64: String?,
            @SerializedName("firstName") val firstName: String?
        )
    }
}
