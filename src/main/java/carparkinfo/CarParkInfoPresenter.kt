/*
 * Keeps siteId and the last loaded car park, so refresh can reload the same site and openMap can
 * use its coordinates. loadCarPark must come first, because before it refresh queries an empty
 * siteId. Both paths share load, and each success goes to show.
 */
package carparkinfo

import api.BackendApi
import app.rx.SchedulerProvider
import com.selridex.app.model.carparking.CarParkInfo
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads one car park and shows its spaces, tariffs, further information, position and, where its
 * spaces are counted, how many are free and how long ago they were counted.
 */
class CarParkInfoPresenter(
    private val backendApi: BackendApi,
    private val schedulers: SchedulerProvider
) {
    private var view: CarParkInfoView? = null
    private val disposables = CompositeDisposable()
    private var siteId = ""
    private var carPark: CarParkInfo? = null

    fun attachView(view: CarParkInfoView) {
        this.view = view
    }

    fun detachView() {
        // Cancels pending loads so no result arrives once the view is gone.
        disposables.clear()
        view = null
    }

    fun loadCarPark(siteId: String) {
        this.siteId = siteId
        view?.showLoading()
        load()
    }

    fun refresh() {
        view?.showStationLoading()
        load()
    }

    private fun load() {
        disposables.add(
            backendApi.getCarPark(siteId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ show(it.data.attributes) }, {
                    // A failure also stops the refresh indicator before the error shows.
                    view?.hideRefresh()
                    view?.showError()
                })
        )
    }

    private fun show(info: CarParkInfo) {
        // Stored even when no view is attached, so openMap still has coordinates.
        carPark = info
        val view = view ?: return
        view.showCarPark(info)
        // evChargingSpaces is passed as an Int, while the other two counts go as strings.
        view.showSpaces(info.totalSpaces.toString(), info.blueBadgeSpaces.toString(), info.evChargingSpaces)
        if (info.rates.isEmpty()) view.hideTariffs() else view.showTariffs(info.rates)
        // Null, empty or blank further information is not shown.
        info.furtherInformation?.takeIf { it.isNotBlank() }?.let(view::showFurtherInformation)
        view.showLocation(info.address, Pair(info.lat, info.lng))
        val occupancy = info.occupancy
        // For a car park whose spaces are not counted, the free-spaces figures and the refresh
        // time are hidden.
        if (occupancy == null) {
            view.clearStation()
            view.hideRefreshView()
        } else {
            view.updateStation(occupancy.available, occupancy.total)
            // Time since countedAt by the device clock: counted at 1,000,000 with the clock at
            // 1,060,000 gives 60,000.
            view.updateRefreshTime(System.currentTimeMillis() - occupancy.countedAt)
        }
    }

    /** Directions to the car park in the maps app. */
    fun openMap() {
        val info = carPark ?: return
        // Builds a navigation URI from the coordinates for the maps app. Nothing happens before a
        // car park has loaded.
        view?.openApp(MAPS_PACKAGE, "google.navigation:q=${info.lat},${info.lng}")
    }

    private companion object {
        const val MAPS_PACKAGE = "com.google.android.apps.maps"
    }
}
