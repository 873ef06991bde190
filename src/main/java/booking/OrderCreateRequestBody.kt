package booking

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

data class OrderCreateRequestBody(
    @c_2("externalreference")
    val externalreference: String?,
    @c_2("customer")
    val customer: Customer?,
    @c_2("garvoria")
    val garvoria: GarvoRia?,
    @c_2("promocode")
    val promocode: String?,
    @c_2("token")
    val token: String?,
    @c_2("oauthtoken")
    val oauthtoken: String?
) {
    /**
     * cardholders is a mutable java.util.ArrayList, so a list passed in can still be changed after
     * construction, and equals and hashCode see the new contents.
     */
    data class GarvoRia(
        @c_2("railcardtype")
        val railcardtype: String?,
        @c_2("duration")
        val duration: Duration?,
        @c_2("cardholders")
        val cardholders: ArrayList<CardHolders>?,
        @c_2("buyonbehalf")
        val buyonbehalf: Boolean?,
        @c_2("buyonbehalfemailaddress")
        val buyonbehalfemailaddress: String?,
        @c_2("fulfilment")
        val fulfilment: Fulfilment?
    ) {
        data class Fulfilment(
            @c_2("fulfilmentmethod")
            val fulfilmentmethod: String?,
            @c_2("additionalCardholderDownloadCodeEmailAddress")
            val additionalCardholderDownloadCodeEmailAddress: String?,
            @c_2("deliveryDetails")
            val deliveryDetails: DeliveryDetails?
        ) {
            /**
             * Unlike most classes in this file, every field here and in DeliveryAddress defaults
             * to null, so an empty instance can be built with no arguments.
             */
            data class DeliveryDetails(
                @c_2("deliveryMethod")
                val deliveryMethod: String? = null,
                @c_2("deliveryAddress")
                val deliveryAddress: DeliveryAddress? = null
            ) {
                /**
                 * Keys mix camelCase ("countryCode", "deliveryName") with the lowercase keys used
                 * elsewhere; they must stay exactly as written.
                 */
                data class DeliveryAddress(
                    @c_2("deliveryName")
                    val deliveryName: String? = null,
                    @c_2("address1")
                    val address1: String? = null,
                    @c_2("address2")
                    val address2: String? = null,
                    @c_2("address3")
                    val address3: String? = null,
                    @c_2("countryCode")
                    val countryCode: String? = null,
                    @c_2("county")
                    val county: String? = null,
                    @c_2("postcode")
                    val postcode: String? = null,
                    @c_2("town")
                    val town: String? = null
                )
            }
        }

        /**
         * price is an Int, so it holds a whole-number amount; it is not a fractional currency
         * value.
         */
        data class Duration(
            @c_2("durationdays")
            val durationdays: Int?,
            @c_2("durationmonths")
            val durationmonths: Int?,
            @c_2("price")
            val price: Int?
        )

        /**
         * photobase64 carries the image as a Base64 string inside the body, so payload size grows
         * by about a third over the raw image bytes.
         */
        data class CardHolders(
            @c_2("title")
            val title: String?,
            @c_2("firstname")
            val firstname: String?,
            @c_2("lastname")
            val lastname: String?,
            @c_2("photobase64")
            val photobase64: String?,
            @c_2("verification")
            val verification: Verification?
        ) {
            /**
             * The Kotlin names here differ from their keys (verificationMethod is sent as
             * "verificationmethod"); keep the keys lowercase when renaming. Only the sub-object
             * matching verificationMethod is expected to be filled, and the rest default to null,
             * though no check ties the two together.
             */
            data class Verification(
                @c_2("verificationmethod")
                val verificationMethod: String?,
                @c_2("devonandcornwall")
                val devonandcornwall: DevonAndCornwall? = null,
                @c_2("passport")
                val passport: Passport? = null,
                @c_2("drivinglicence")
                val drivinglicence: DrivingLicence? = null,
                @c_2("nationalidentitycard")
                val nationalidentitycard: NationalIdentityCard? = null
            ) {
                data class Passport(
                    @c_2("dateofbirth")
                    val dateOfBirth: String?,
                    @c_2("passportnumber")
                    val passportNumber: String?
                )

                data class DevonAndCornwall(
                    @c_2("cardholderpostcode")
                    val cardHolderPostcode: String?,
                    @c_2("imagebase64")
                    val imageBase64: String?
                )

                data class DrivingLicence(
                    @c_2("dateofbirth")
                    val dateOfBirth: String?,
                    @c_2("drivinglicencenumber")
                    val drivingLicenceNumber: String?
                )

                data class NationalIdentityCard(
                    @c_2("dateofbirth")
                    val dateOfBirth: String?,
                    @c_2("nationalidentitycardnumber")
                    val nationalIdentityCardNumber: String?
                )
            }
        }
    }

    data class Customer(
        @c_2("emailaddress")
        val emailaddress: String?,
        @c_2("title")
        val title: String?,
        @c_2("firstname")
        val firstname: String?,
        @c_2("lastname")
        val lastname: String?,
        @c_2("address")
        val address: Address?,
        @c_2("marketing")
        val marketing: Marketing?
    ) {
        data class Address(
            @c_2("address1")
            val address1: String?,
            @c_2("address2")
            val address2: String?,
            @c_2("address3")
            val address3: String?,
            @c_2("countryCode")
            val countryCode: String?,
            @c_2("county")
            val county: String?,
            @c_2("postcode")
            val postcode: String?,
            @c_2("town")
            val town: String?
        )

        /**
         * The wire key repeats the parent's "marketing", so the sent JSON nests as
         * marketing.marketing.
         */
        data class Marketing(
            @c_2("marketing")
            val marketing: Boolean?
        )
    }
}
