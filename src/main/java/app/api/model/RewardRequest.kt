/*
 * Gson request body with one nullable account id; by default Gson omits it when null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class RewardRequest(
        @SerializedName("account-id")
        private val accountId: String?)
