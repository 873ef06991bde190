/*
 * Process-wide singleton state: the lists stay set until a caller replaces or clears them, and are
 * lost when the process ends.
 */
package vellatia

import app.booking.model3.BicycleExtrasResponse

/**
 * The bike extras of the journey being reserved, handed from the caller to the bike space screen.
 */
object BikeDataCache {
    var outwardBikeData: ArrayList<BicycleExtrasResponse>? = null
    var returnBikeData: ArrayList<BicycleExtrasResponse>? = null
}
