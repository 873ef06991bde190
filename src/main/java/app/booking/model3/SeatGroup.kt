package app.booking.model3

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A group of seat preferences (e.g. SEAT_TYPE). A toggle group's preferences are switched on and
 * off one by one; any other group is a radio group where one preference is chosen.
 */
@Parcelize
data class SeatGroup(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("is-toggle-group")
    val isToggleGroup: Boolean = false,
    @SerializedName("preferences")
    val preferences: List<SeatPreference>? = null
) : Parcelable {
    val title: String? get() = code
    val isRadio: Boolean get() = !isToggleGroup
    val codes: List<SeatPreference>? get() = preferences
}
