package user

import com.google.gson.annotations.SerializedName

/** The signed-in customer as the account service returns it; kept in the session preferences. */
data class AccountUser(
    @SerializedName("customer-id") val customerId: String? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("first-name") val firstName: String? = null,
    @SerializedName("last-name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("create-time") val createTime: String? = null,
    @SerializedName("session-id") val sessionId: String? = null,
    @SerializedName("auth-token") val authToken: String? = null,
    @SerializedName("customer-key") val customerKey: String? = null,
    @SerializedName("login-email") val loginEmail: String? = null,
    @SerializedName("customer-address-data") val customerAddressData: List<app.booking.AddressData> = emptyList(),
)
