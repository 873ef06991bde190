/*
 * Gson request option asking whether the reply should include reservation details; under Gson's
 * default settings, null omits the key.
 */
package app.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseSpec(

    @SerializedName("return-reservation-details")
    @Expose
    private val returnReservationDetails: Boolean?)
