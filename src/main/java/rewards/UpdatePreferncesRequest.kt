/*
 * Body of a preferences update that Gson writes under hyphenated JSON keys. Each opt-in choice is
 * a String, like the account ID, and the fields are vals, so a change needs a new request.
 */
package rewards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePreferncesRequest(
    @SerializedName("account-id"      ) val accountId       : String,
    @SerializedName("email-opt"      ) val emailOpt       : String,
    @SerializedName("loyalty-opt"      ) val loyaltyOpt       : String,
    @SerializedName("opt-out"      ) val optOut       : String,
    @SerializedName("over-sixteen-opt"      ) val overSixteenOpt       : String,
    @SerializedName("postal-opt"      ) val postalOpt       : String,
    @SerializedName("push-opt"      ) val pushOpt       : String
) : Serializable
