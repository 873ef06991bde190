/*
 * Fetches train notifications on the io scheduler, awaits the result on the ui scheduler, and
 * returns a Result holding an Offer built from the first offer's attributes.
 */
package app.journey3

import app.jalvitor.Offer
import app.rail.net.FirstGroupApi2
import app.rx.SchedulerProvider
import com.selridex.net.models.failuresToException
import kotlinx.coroutines.rx2.awaitSingle

class GetOfferUseCase (
    private val networkManager: FirstGroupApi2,
    private val schedulerProvider: SchedulerProvider
) {
   suspend fun getOffer() = kotlin.runCatching {
       networkManager.getNotifications("train", null).failuresToException().subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).awaitSingle()
    }.mapCatching {
        // Only the first offer counts; a missing offer or attributes, or an empty imageUrl, fails
        // the Result.
        it.data.offers.firstOrNull()?.attributes?.run {
            if (imageUrl.isNullOrEmpty()) {
                throw Throwable("Offer does not have imageUrl")
            } else Offer(imageUrl, text, url)
        } ?: throw Throwable("No offers found")
    }

}
