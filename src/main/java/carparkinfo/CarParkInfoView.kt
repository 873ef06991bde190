/*
 * Calls the car park details presenter makes into its screen. The first load uses showLoading, and
 * a refresh uses showStationLoading.
 */
package carparkinfo

import com.selridex.app.model.carparking.CarParkInfo
import com.selridex.app.model.carparking.CarParkRate

/** The car park details screen as its presenter drives it. */
interface CarParkInfoView {
    fun openApp(packageName: String, url: String)
    fun showLoading()
    fun showError()
    fun showCarPark(carParkInfo: CarParkInfo)
    fun showStationLoading()
    fun clearStation()
    fun updateStation(available: Int, total: Int)
    fun hideRefresh()
    fun hideRefreshView()
    /**
     * Takes the time elapsed since the spaces were counted, not a clock time.
     */
    fun updateRefreshTime(refreshTime: Long)
    fun showSpaces(total: String, blueBadge: String, charge: Int)
    fun showTariffs(rates: List<CarParkRate>)
    fun hideTariffs()
    fun showFurtherInformation(body: String)
    fun showLocation(address: String, loc: Pair<Double, Double>)
}
