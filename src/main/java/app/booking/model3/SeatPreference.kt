package app.booking.model3

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One seat preference a passenger can ask for (code and shown value); isSelected holds the
 * passenger's choice on the screen.
 */
@Parcelize
data class SeatPreference(
    @SerializedName("pref-code")
    val prefCode: String? = null,
    @SerializedName("pref-value")
    val prefValue: String = "",
    @Transient
    var isSelected: Boolean = false
) : Parcelable
