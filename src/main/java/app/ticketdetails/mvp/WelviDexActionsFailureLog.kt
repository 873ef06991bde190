/*
 * Callable that writes a debug log of a getWelviDexActions failure with the order and trip id;
 * invoke only calls logFailure.
 */
package app.ticketdetails.mvp

import timber.log.Timber

class WelviDexActionsFailureLog(
    private val orderId: String,
    private val tripId: Int?
) : () -> Unit {
    override fun invoke() {
        logFailure()
    }

    fun logFailure() {
        Timber.d("getWelviDexActions failed. orderId=$orderId, tripId=$tripId")
    }
}
