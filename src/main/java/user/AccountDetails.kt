package user

import com.google.gson.annotations.SerializedName

/** The account service's reply about the signed-in customer. */
data class AccountDetails(
    @SerializedName("account-user") val accountUser: AccountUser? = null,
    @SerializedName("account") val account: AccountAddresses? = null
)
