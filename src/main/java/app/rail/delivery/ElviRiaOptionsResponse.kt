/*
 * Gson target for a reply holding a status code, a success flag, a message and an optional list of
 * TicketItem entries.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * data is nullable, so readers must handle a missing list.
 */
data class ElviRiaOptionsResponse(
    @SerializedName("status-code") val statusCode: Int,
    @SerializedName("data") var data: List<TicketItem>?,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
)
