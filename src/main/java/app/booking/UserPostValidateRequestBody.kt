/*
 * Builds the JSON body sent to validate a user, made of a token, a garvoria type and one
 * verification block. With Gson's default settings null properties are left out, so only the proof
 * blocks a caller fills in reach the JSON.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class UserPostValidateRequestBody(
    @SerializedName("oauthtoken")
    val oAuthToken: String?,
    @SerializedName("railcardtype")
    val garvoriaType: String?,
    @SerializedName("verification")
    val verification: Verification?,
) {
    /**
     * verificationMethod has no default and comes last, so callers leaving proof blocks at null
     * must use named arguments; drivingLicence, nationalIdentityCard and passport are var, so
     * setting them later also changes equals and hashCode.
     */
    data class Verification(
        @SerializedName("devonandcornwall")
        val devonAndCornwall: DevonAndCornwall? = null,
        @SerializedName("drivinglicence")
        var drivingLicence: DrivingLicence? = null,
        @SerializedName("nationalidentitycard")
        var nationalIdentityCard: NationalIdentityCard? = null,
        @SerializedName("passport")
        var passport: Passport? = null,
        @SerializedName("upload")
        val upload: Upload? = null,
        @SerializedName("verificationmethod")
        val verificationMethod: String?
    ) {
        data class DevonAndCornwall(
            @SerializedName("cardholderpostcode")
            val cardHolderPostcode: String?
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

        data class Passport(
            @SerializedName("dateofbirth")
            val dateOfBirth: String?,
            @SerializedName("passportnumber")
            val passportNumber: String?
        )

        /**
         * imageBase64 is sent exactly as given, with no encoding or size check here.
         */
        data class Upload(
            @SerializedName("imagebase64")
            val imageBase64: String?
        )
    }
}
