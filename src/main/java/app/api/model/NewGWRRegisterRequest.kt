package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Body that registers a signed-in customer with the loyalty scheme.
 */
data class NewGWRRegisterRequest(
        @SerializedName("customer-id")
        val customerId: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("firstname")
        val firstName: String,

        @SerializedName("lastname")
        val lastName: String,

        @SerializedName("email")
        val email: String)
