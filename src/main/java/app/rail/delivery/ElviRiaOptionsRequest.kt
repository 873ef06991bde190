/*
 * Request body that Gson writes under the annotated keys: a conversation token, outward (_O) and
 * return (_R) leg solution and price IDs, a delivery option code and two string lists.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var with a default, so an instance can start empty and be filled later; the two
 * lists start empty but also accept null.
 */
data class ElviRiaOptionsRequest(
    @SerializedName("conversation-Token") var conversationToken:  String = "",
    @SerializedName("leg-Solution-ID_O") var legSolutionIdOutward: String = "",
    @SerializedName("leg-Solution-ID_R") var legSolutionIdReturn: String = "",
    @SerializedName("price-ID_O") var priceIdOutward: String = "",
    @SerializedName("price-ID_R") var priceIdReturn: String = "",
    @SerializedName("delivery-Option-Code") var deliveryOptionCode: String = "",
    @SerializedName("seat-Preferences") var seatPreferences: List<String>? = emptyList(),
    @SerializedName("optional-Price-ID")  var optionalPriceId: List<String>? = emptyList(),
)
