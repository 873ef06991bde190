/*
 * Receives the siteId and name of the car park tapped in the search.
 */
package carparknavigation

/** The host of the car park search, which opens the car park chosen. */
interface CarParkSearchParent {
    fun onCarParkSelected(siteId: Int, carParkName: String)
}
