package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * The extras (plus-bus groups, bicycle reservations) offered on the outward and the return
 * journey.
 */
data class JourneyExtras(
    @SerializedName("outward-extras")
    val outwardExtras: OutwardJourneyExtra? = null,
    @SerializedName("return-extras")
    val returnExtras: OutwardJourneyExtra? = null
)
