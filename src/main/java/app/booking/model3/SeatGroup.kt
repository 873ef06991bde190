package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * A group of seat preferences (e.g. SEAT_TYPE). A toggle group's preferences are switched on and
 * off one by one; any other group is a radio group where one preference is chosen.
 */
data class SeatGroup(
    @c_2("code")
    val code: String? = null,
    @c_2("is-toggle-group")
    val isToggleGroup: Boolean = false,
    @c_2("preferences")
    val preferences: List<SeatPreference>? = null
) {
    val title: String? get() = code
    val isRadio: Boolean get() = !isToggleGroup
    val codes: List<SeatPreference>? get() = preferences
}
