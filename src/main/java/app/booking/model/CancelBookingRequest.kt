/*
 * Gson request body that cancels the booking found by its order and record locators, optionally
 * stating the expected cancellation fee and what the reply should contain.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelBookingRequest(

    @SerializedName("order-locator")
    @Expose
    private val orderLocator: String,

    @SerializedName("record-locator")
    @Expose
    private val recordLocator: String,

    @SerializedName("expected-cancellation-fee")
    @Expose
    private val expectedCancellationFee: CancellationData?,

    @SerializedName("response-spec")
    @Expose
    private val responseSpec: ResponseSpec?
)
