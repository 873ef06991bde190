/*
 * Callbacks for a redraw, the confirmed outward and return bike counts with a status, or no
 * network.
 */
package app.bike

/**
 * The bike space screen as its presenter sees it: a confirmed count of spaces, or no network.
 */
interface VellaTiaController {
    fun refreshPresentation()

    fun onBikeSelectionConfirmed(status: Boolean, maxBikeRequestForOut: Int, maxBikeRequestForRtn: Int)

    fun showNoNetworkError()
}
