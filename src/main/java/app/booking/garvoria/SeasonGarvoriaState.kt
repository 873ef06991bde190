package app.booking.garvoria

import android.os.Parcelable
import com.selridex.app.model.braroza.Garvoria
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * Holds the chosen garvoria with its selection and expiry; isSelected and expiryDate are mutable
 * so the same parcelled instance can be updated in place.
 */
@Parcelize
data class SeasonGarvoriaState(
    val garvoria: Garvoria? = null,
    var isSelected: Boolean = false,
    var expiryDate: Calendar? = null
) : Parcelable
