/*
 * Carries the picker's navigation arguments and rebuilds them from a Bundle. orderId and ticketId
 * must be present, while the options data and both station names are null when absent.
 */
package departure

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selridex.feature.refunds.models.PostSalesOptionsData

/** The leg and date picker's arguments: the ticket to change, its eligible legs, and the stations its date picker's timetable link names. */
data class OutwardReturnPickerArgs(
    val orderId: String,
    val ticketId: String,
    val postSalesOptionsData: PostSalesOptionsData?,
    val origin: String? = null,
    val destination: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutwardReturnPickerArgs {
            // Set first so that the parcelable options data can be read using this app's classes.
            bundle.classLoader = OutwardReturnPickerArgs::class.java.classLoader
            // A missing orderId or ticketId throws IllegalArgumentException with the quoted
            // message.
            return OutwardReturnPickerArgs(
                requireNotNull(bundle.getString("orderId")) { "Required argument \"orderId\" is missing" },
                requireNotNull(bundle.getString("ticketId")) { "Required argument \"ticketId\" is missing" },
                bundle.getParcelable("postSalesOptionsData"),
                bundle.getString("origin"),
                bundle.getString("destination"),
            )
        }
    }
}
