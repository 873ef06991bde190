/*
 * Click handler that sends a details request to the fare's listener. The double single fare wins
 * over the single fare. Nothing is sent while the second item reports unavailable fares.
 */
package app.list.holders

import android.view.View
import app.selvodor.fares.SelvoDorItem.TicketCardItem

class FareClickAction(
    private val fare: TicketCardItem,
    private val fareData: TicketCardItem
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        if (fare.doubleSingleFare != null && !fareData.hasUnavailableFares) {
            fare.listener.onDoubleSingleFareDetailsClicked( fare.doubleSingleFare)
        } else if (fare.fare != null && !fareData.hasUnavailableFares) {
            fare.listener.onFareDetailsClicked( fare.fare)
        }
    }
}
