package app.booking.model3

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * One seat preference a passenger can ask for (code and shown value); isSelected holds the
 * passenger's choice on the screen.
 */
@Parcelize
data class SeatPreference(
    @c_2("pref-code")
    val prefCode: String? = null,
    @c_2("pref-value")
    val prefValue: String = "",
    @Transient
    var isSelected: Boolean = false
) : Parcelable
