/*
 * Minimal request body that sends a conversation token and one price ID under the keys
 * conversation-Token and Price-ID.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

data class SeasonElviRiaOptionsRequest(
    @SerializedName("conversation-Token") var conversationToken: String = "",
    @SerializedName("Price-ID") var priceId: String = ""
)
