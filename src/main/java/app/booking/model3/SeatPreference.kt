package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * One seat preference a passenger can ask for (code and shown value); isSelected holds the
 * passenger's choice on the screen.
 */
data class SeatPreference(
    @c_2("pref-code")
    val prefCode: String? = null,
    @c_2("pref-value")
    val prefValue: String = "",
    @Transient
    var isSelected: Boolean = false
)
