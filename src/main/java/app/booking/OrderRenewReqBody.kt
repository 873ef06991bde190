/*
 * Gson request payload for renewing an order, built and serialized only by callers outside this
 * file. Each @SerializedName key fixes the JSON field name, so a Kotlin property can be renamed
 * freely, but editing a key string changes what is sent. Customer, Garvoria and the token fields
 * nest as JSON objects that mirror these classes. Every property is nullable, and a Gson instance
 * with default settings leaves null fields out of the JSON rather than writing them as null.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrderRenewReqBody(
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("externalReference")
    val externalReference: String?,
    @SerializedName("oauthtoken")
    val oauthtoken: String?,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("promocode")
    val promocode: String?,
    @SerializedName("garvoria")
    val garvoria: Garvoria?,
    @SerializedName("token")
    val token: String?
) {
    /**
     * The marketing flag sits inside its own wrapper, so a consenting customer serializes as
     * "marketing": {"marketing": true} rather than as a bare boolean.
     */
    data class Customer(
        @SerializedName("address")
        val address: Address?,
        @SerializedName("emailAddress")
        val emailAddress: String?,
        @SerializedName("marketing")
        val marketing: Marketing?
    ) {
        /**
         * All address lines, the country code and the postcode are free-form nullable strings with
         * no format or length check here.
         */
        data class Address(
            @SerializedName("address1")
            val address1: String?,
            @SerializedName("address2")
            val address2: String?,
            @SerializedName("address3")
            val address3: String?,
            @SerializedName("countryCode")
            val countryCode: String?,
            @SerializedName("county")
            val county: String?,
            @SerializedName("postcode")
            val postcode: String?,
            @SerializedName("town")
            val town: String?
        )

        data class Marketing(
            @SerializedName("marketing")
            val marketing: Boolean?
        )
    }

    /**
     * Garvoria details for the renewal. When buyOnBehalf is true, buyOnBehalfEmailAddress carries
     * the recipient's email. Both are sent as given, with nothing checked here.
     */
    data class Garvoria(
        @SerializedName("buyOnBehalf")
        val buyOnBehalf: Boolean?,
        @SerializedName("buyOnBehalfEmailAddress")
        val buyOnBehalfEmailAddress: String?,
        @SerializedName("cardholder")
        val cardholder: Cardholder?,
        @SerializedName("duration")
        val duration: Duration?,
        @SerializedName("fulfilment")
        val fulfilment: Fulfilment?,
        @SerializedName("additionalCardholders")
        val additionalCardholders: List<AdditionalCardholder>?
    ) {
        /**
         * Each entry becomes one object in the additionalCardholders JSON array; a null list is
         * omitted under default Gson settings, while an empty list is sent as [].
         */
        data class AdditionalCardholder(
            @SerializedName("firstName")
            val firstName: String?,
            @SerializedName("lastName")
            val lastName: String?,
            @SerializedName("photoBase64")
            val photoBase64: String?,
            @SerializedName("title")
            val title: String?
        )

        /**
         * Holds only the photo string, and nothing in this class does any encoding, so the caller
         * must supply it already in the form the key name expects.
         */
        data class Cardholder(
            @SerializedName("photoBase64")
            val photoBase64: String?
        )

        /**
         * Days and months are independent nullable Ints, and nothing here stops both being set or
         * picks one over the other; price is also an Int, so it carries no fractional part.
         */
        data class Duration(
            @SerializedName("durationDays")
            val durationDays: Int?,
            @SerializedName("durationMonths")
            val durationMonths: Int?,
            @SerializedName("price")
            val price: Int?
        )

        /**
         * fulfilmentMethod is an open string rather than an enum, so any value compiles and is
         * sent unchanged.
         */
        data class Fulfilment(
            @SerializedName("fulfilmentMethod")
            val fulfilmentMethod: String?
        )
    }
}
