/*
 * Calls the car park search presenter makes into its screen: the prompt, loading, an error, no
 * results or the results, plus opening a chosen car park.
 */
package carparksearch

import com.selridex.app.model.carparking.CarParkSearchResult

/** The car park search screen as its presenter drives it. */
interface CarParkSearchView {
    fun openCarPark(siteId: Int, carParkName: String)
    fun hideKeyboard()
    fun showLoading()
    fun showError()
    fun showSearchPrompt()
    fun showNoLocationFound()
    fun showCarParks(carParks: List<CarParkSearchResult>)
}
