/*
 * Nested Gson request classes that together make one order body. The top level holds the
 * references, start date and tokens; Customer holds contact, address and preferences; Garvoria
 * holds the product, the passengers with their photos and proofs, and the card with its delivery.
 * Every field is a nullable val, so the whole body is built in one constructor call from the
 * inside out. Each @SerializedName fixes the JSON key, so renaming a Kotlin property leaves the
 * wire format unchanged.
 */
package app.booking

import com.google.gson.annotations.SerializedName

/**
 * Gson body of Order/Create: the customer, the garvoria with its product, passengers and card,
 * the start date and the tokens. Null fields are left out of the JSON.
 */
data class OrderCreateRequest(
    @SerializedName("externalReference") val externalReference: String?,
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("garvoria") val garvoria: Garvoria?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("oauthtoken") val oauthtoken: String?,
    @SerializedName("token") val token: String?
) {
    /**
     * Customer.Address is a separate class from Card.Delivery.Address, which adds a deliveryName
     * key; the other seven keys are the same in both.
     */
    data class Customer(
        @SerializedName("emailAddress") val emailAddress: String?,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("address") val address: Address?,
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

        /**
         * contactPreference is a plain string sent as given; nothing in these classes limits its
         * values.
         */
        data class Preferences(@SerializedName("contactPreference") val contactPreference: String?)
    }

    /**
     * passengers is a nullable list of non-null Passenger items, so a list may be absent but may
     * not hold null entries. buyOnBehalf and buyOnBehalfEmailAddress are independent nullable
     * fields; nothing here ties one to the other.
     */
    data class Garvoria(
        @SerializedName("userId") val userId: String?,
        @SerializedName("product") val product: Product?,
        @SerializedName("passengers") val passengers: List<Passenger>?,
        @SerializedName("buyOnBehalf") val buyOnBehalf: Boolean?,
        @SerializedName("buyOnBehalfEmailAddress") val buyOnBehalfEmailAddress: String?,
        @SerializedName("card") val card: Card?
    ) {
        /** price is in pence. */
        data class Product(
            @SerializedName("quantity") val quantity: Int?,
            @SerializedName("productId") val productId: String?,
            @SerializedName("price") val price: Int?
        )

        /**
         * format, design and deliveryMethod are free strings; the nesting puts the delivery
         * address at garvoria.card.delivery.address in the JSON.
         */
        data class Card(
            @SerializedName("format") val format: String?,
            @SerializedName("design") val design: String?,
            @SerializedName("delivery") val delivery: Delivery?
        ) {
            data class Delivery(
                @SerializedName("deliveryMethod") val deliveryMethod: String?,
                @SerializedName("address") val address: Address?
            ) {
                /**
                 * deliveryName sits alongside the address lines, so the name on the delivery can
                 * differ from the customer's own name.
                 */
                data class Address(
                    @SerializedName("deliveryName") val deliveryName: String?,
                    @SerializedName("address1") val address1: String?,
                    @SerializedName("address2") val address2: String?,
                    @SerializedName("address3") val address3: String?,
                    @SerializedName("town") val town: String?,
                    @SerializedName("postcode") val postcode: String?,
                    @SerializedName("county") val county: String?,
                    @SerializedName("countryCode") val countryCode: String?
                )
            }
        }

        /**
         * photoBase64 carries the photo as Base64 text inside the JSON, which takes four
         * characters per three bytes, so a 30,000-byte photo adds 40,000 characters to the body
         * for each passenger.
         */
        data class Passenger(
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("photoBase64") val photoBase64: String?,
            @SerializedName("proof") val proof: Proof?
        ) {
            /** Only the document that verificationMethod names is filled. */
            data class Proof(
                @SerializedName("verificationMethod") val verificationMethod: String?,
                @SerializedName("devonAndCornwall") val devonAndCornwall: DevonAndCornwall?,
                @SerializedName("passport") val passport: Passport?,
                @SerializedName("drivingLicence") val drivingLicence: DrivingLicence?,
                @SerializedName("nationalIdentityCard") val nationalIdentityCard: NationalIdentityCard?
            ) {
                /**
                 * dateOfBirth is a String, so its format is whatever the caller writes; the same
                 * holds for DrivingLicence and NationalIdentityCard.
                 */
                data class Passport(
                    @SerializedName("dateOfBirth") val dateOfBirth: String?,
                    @SerializedName("passportNumber") val passportNumber: String?
                )

                /**
                 * Unlike the other three documents, DevonAndCornwall sends an image as Base64
                 * alongside its number rather than a date of birth.
                 */
                data class DevonAndCornwall(
                    @SerializedName("cardholderNumber") val cardholderNumber: String?,
                    @SerializedName("imageBase64") val imageBase64: String?
                )

                data class DrivingLicence(
                    @SerializedName("dateOfBirth") val dateOfBirth: String?,
                    @SerializedName("drivingLicenceNumber") val drivingLicenceNumber: String?
                )

                data class NationalIdentityCard(
                    @SerializedName("dateOfBirth") val dateOfBirth: String?,
                    @SerializedName("nationalIdentityCardNumber") val nationalIdentityCardNumber: String?
                )
            }
        }
    }
}
