package app.booking

import com.google.gson.annotations.SerializedName as c_2

data class UserPostValidateRequestBody(
    @c_2("oauthtoken")
    val oAuthToken: String?,
    @c_2("railcardtype")
    val garvoriaType: String?,
    @c_2("verification")
    val verification: Verification?,
) {
    /**
     * Every document block defaults to null, so a request normally sets only the one matching the
     * chosen method. Driving licence, identity card and passport are var, so they can be filled in
     * after construction.
     */
    data class Verification(
        @c_2("devonandcornwall")
        val devonAndCornwall: DevonAndCornwall? = null,
        @c_2("drivinglicence")
        var drivingLicence: DrivingLicence? = null,
        @c_2("nationalidentitycard")
        var nationalIdentityCard: NationalIdentityCard? = null,
        @c_2("passport")
        var passport: Passport? = null,
        @c_2("upload")
        val upload: Upload? = null,
        @c_2("verificationmethod")
        val verificationMethod: String?
    ) {
        data class DevonAndCornwall(
            @c_2("cardholderpostcode")
            val cardHolderPostcode: String?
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

        data class Passport(
            @c_2("dateofbirth")
            val dateOfBirth: String?,
            @c_2("passportnumber")
            val passportNumber: String?
        )

        /**
         * The image travels inline as Base64 text, which makes the body about a third larger than
         * the raw file.
         */
        data class Upload(
            @c_2("imagebase64")
            val imageBase64: String?
        )
    }
}
