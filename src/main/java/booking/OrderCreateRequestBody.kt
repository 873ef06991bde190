/*
 * Describes the JSON body of an order-create request as a tree of immutable data classes that Gson
 * maps field by field. The top-level class holds three tokens or references, a customer block and
 * a GarvoRia block, and each nested class becomes a nested JSON object. The @SerializedName value,
 * not the Kotlin property name, fixes each wire key, so properties can be renamed without changing
 * the JSON. Every property is nullable and nothing is validated here. Under Gson's default
 * settings, null properties are left out of the output, so an unset block vanishes rather than
 * being sent as null.
 */
package booking

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The promocode, token and oauthtoken fields are plain strings, sent exactly as the caller
 * supplies them.
 */
data class OrderCreateRequestBody(
    @SerializedName("externalreference")
    val externalreference: String?,
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("garvoria")
    val garvoria: GarvoRia?,
    @SerializedName("promocode")
    val promocode: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("oauthtoken")
    val oauthtoken: String?
) {
    /**
     * Only cardholders is a collection. Gson writes it as a JSON array, one object per
     * CardHolders, in list order. An empty list gives [], while a null list drops the key.
     */
    data class GarvoRia(
        @SerializedName("railcardtype")
        val railcardtype: String?,
        @SerializedName("duration")
        val duration: Duration?,
        @SerializedName("cardholders")
        val cardholders: ArrayList<CardHolders>?,
        @SerializedName("buyonbehalf")
        val buyonbehalf: Boolean?,
        @SerializedName("buyonbehalfemailaddress")
        val buyonbehalfemailaddress: String?,
        @SerializedName("fulfilment")
        val fulfilment: Fulfilment?
    ) {
        /**
         * These keys are camelCase, unlike the all-lowercase keys used elsewhere in the request.
         * Copying the naming style of a neighbouring class would produce keys that do not match.
         */
        data class Fulfilment(
            @SerializedName("fulfilmentmethod")
            val fulfilmentmethod: String?,
            @SerializedName("additionalCardholderDownloadCodeEmailAddress")
            val additionalCardholderDownloadCodeEmailAddress: String?,
            @SerializedName("deliveryDetails")
            val deliveryDetails: DeliveryDetails?
        ) {
            /**
             * Every parameter defaults to null, so DeliveryDetails() is a valid empty object.
             * Because all parameters have defaults, Kotlin also generates a no-argument
             * constructor.
             */
            data class DeliveryDetails(
                @SerializedName("deliveryMethod")
                val deliveryMethod: String? = null,
                @SerializedName("deliveryAddress")
                val deliveryAddress: DeliveryAddress? = null
            ) {
                /**
                 * Carries the same address keys as Customer.Address plus deliveryName. Unlike that
                 * class, every field defaults to null, so a caller can pass only the lines it has.
                 */
                data class DeliveryAddress(
                    @SerializedName("deliveryName")
                    val deliveryName: String? = null,
                    @SerializedName("address1")
                    val address1: String? = null,
                    @SerializedName("address2")
                    val address2: String? = null,
                    @SerializedName("address3")
                    val address3: String? = null,
                    @SerializedName("countryCode")
                    val countryCode: String? = null,
                    @SerializedName("county")
                    val county: String? = null,
                    @SerializedName("postcode")
                    val postcode: String? = null,
                    @SerializedName("town")
                    val town: String? = null
                )
            }
        }

        /**
         * days, months and price are all Int? and are sent as JSON numbers. Nothing here checks
         * that they agree with each other.
         */
        data class Duration(
            @SerializedName("durationdays")
            val durationdays: Int?,
            @SerializedName("durationmonths")
            val durationmonths: Int?,
            @SerializedName("price")
            val price: Int?
        )

        /**
         * photobase64 is an ordinary string. Its content is passed through unchanged, with no
         * encoding or size check at this level.
         */
        data class CardHolders(
            @SerializedName("title")
            val title: String?,
            @SerializedName("firstname")
            val firstname: String?,
            @SerializedName("lastname")
            val lastname: String?,
            @SerializedName("photobase64")
            val photobase64: String?,
            @SerializedName("verification")
            val verification: Verification?
        ) {
            /**
             * Only verificationMethod has no default. A caller can therefore write
             * Verification("x", passport = p), and the other three blocks stay null and are
             * omitted. Nothing here ties the method string to which block is filled.
             */
            data class Verification(
                @SerializedName("verificationmethod")
                val verificationMethod: String?,
                @SerializedName("devonandcornwall")
                val devonandcornwall: DevonAndCornwall? = null,
                @SerializedName("passport")
                val passport: Passport? = null,
                @SerializedName("drivinglicence")
                val drivinglicence: DrivingLicence? = null,
                @SerializedName("nationalidentitycard")
                val nationalidentitycard: NationalIdentityCard? = null
            ) {
                /**
                 * The Kotlin properties are camelCase but the annotated keys are lowercase
                 * (dateOfBirth is sent as dateofbirth). This pattern repeats in every verification
                 * block below.
                 */
                data class Passport(
                    @SerializedName("dateofbirth")
                    val dateOfBirth: String?,
                    @SerializedName("passportnumber")
                    val passportNumber: String?
                )

                data class DevonAndCornwall(
                    @SerializedName("cardholderpostcode")
                    val cardHolderPostcode: String?,
                    @SerializedName("imagebase64")
                    val imageBase64: String?
                )

                data class DrivingLicence(
                    @SerializedName("dateofbirth")
                    val dateOfBirth: String?,
                    @SerializedName("drivinglicencenumber")
                    val drivingLicenceNumber: String?
                )

                data class NationalIdentityCard(
                    @SerializedName("dateofbirth")
                    val dateOfBirth: String?,
                    @SerializedName("nationalidentitycardnumber")
                    val nationalIdentityCardNumber: String?
                )
            }
        }
    }

    /**
     * Customer's address uses the non-defaulted Address class, so all seven fields must be passed,
     * even if only as null.
     */
    data class Customer(
        @SerializedName("emailaddress")
        val emailaddress: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("firstname")
        val firstname: String?,
        @SerializedName("lastname")
        val lastname: String?,
        @SerializedName("address")
        val address: Address?,
        @SerializedName("marketing")
        val marketing: Marketing?
    ) {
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

        /**
         * This wrapper puts the flag one level deep. Marketing(true) inside Customer serialises as
         * "marketing":{"marketing":true}, not as a bare boolean.
         */
        data class Marketing(
            @SerializedName("marketing")
            val marketing: Boolean?
        )
    }
}
