/*
 * Receives the siteId and name that the search adapter binds to the tapped row.
 */
package carparkadapter

/** Taps on the car parks found. */
interface CarParkSearchListener {
    fun onCarParkClick(siteId: Int, carParkName: String)
}
