/*
 * Gson request body that updates the booking found by its record locator and ties the update to a
 * conversation token.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateBookingRequest(

    @SerializedName("conversation-token")
    @Expose
    private val conversationToken: String,

    @SerializedName("record-locator")
    @Expose
    private val recordLocator: String
)
