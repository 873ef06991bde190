/*
 * Gson request body for registering a user, mapping each value to the JSON key the service
 * expects. The fields are private, so only Gson's reflection writes them out and Kotlin code
 * cannot read them back. Only customFieldAnswers may be null; every other value must be a non-null
 * string.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
        @SerializedName("title")
        private val title: String,

        @SerializedName("firstname")
        private val firstName: String,

        @SerializedName("lastname")
        private val lastName: String,

        @SerializedName("email")
        private val email: String,

        @SerializedName("mobile")
        private val mobile: String,

        @SerializedName("password")
        private val password: String,

        @SerializedName("password-repeated")
        private val passwordRepeated: String,

        @SerializedName("nectar-card-id")
        private val nectarCardNumber: String,

        @SerializedName("deviceuuid")
        private val deviceUuid: String,

        @SerializedName("custom-field-answers")
        private val customFieldAnswers: List<CustomFieldRequest>?,

        @SerializedName("date-of-birth")
        private val dateOfBirth: String)
