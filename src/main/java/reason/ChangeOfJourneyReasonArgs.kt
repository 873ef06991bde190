/*
 * Rebuilds the reason screen's navigation arguments from a Bundle; the journey property is read
 * from the "ticketId" key.
 */
package reason

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selridex.app.model.selvodor.RalriLinRequestWL

/** The reason screen's arguments: the ticket to change and the search the leg picker built. */
data class ChangeOfJourneyReasonArgs(val journey: String, val searchRequest: RalriLinRequestWL) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeOfJourneyReasonArgs {
            // Set so that getSerializable can resolve the request's class when the bundle is read.
            bundle.classLoader = ChangeOfJourneyReasonArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with the message shown; a
            // searchRequest stored as another type throws ClassCastException from the cast.
            return ChangeOfJourneyReasonArgs(
                requireNotNull(bundle.getString("ticketId")) { "Required argument \"ticketId\" is missing" },
                requireNotNull(bundle.getSerializable("searchRequest") as RalriLinRequestWL?) { "Required argument \"searchRequest\" is missing" },
            )
        }
    }
}
