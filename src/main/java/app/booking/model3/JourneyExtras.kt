package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * The extras (plus-bus groups, bicycle reservations) offered on the outward and the return
 * journey.
 */
data class JourneyExtras(
    @c_2("outward-extras")
    val outwardExtras: OutwardJourneyExtra? = null,
    @c_2("return-extras")
    val returnExtras: OutwardJourneyExtra? = null
)
