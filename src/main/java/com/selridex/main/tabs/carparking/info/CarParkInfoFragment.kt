/*
 * Shows the details of one car park, named by a site id and a name from the fragment arguments, as
 * a passive view driven by CarParkInfoPresenter. onCreateView reads the arguments, onViewCreated
 * wires the child views, and onActivityCreated binds and titles the toolbar. The presenter is
 * attached and asked to load in onStart and detached in onStop, so a load runs each time the
 * fragment starts. The presenter then calls the show, hide and update methods, which switch
 * whole-screen states through hideContent and fill single sections. Retry, pull-to-refresh and map
 * setup are sent back to the presenter.
 */
package com.selridex.main.tabs.carparking.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.carparking.CarParkInfo
import com.selridex.app.model.carparking.CarParkRate
import com.selridex.main.tabs.carparking.view.InformationView
import com.selridex.main.tabs.carparking.view.LocationView
import com.selridex.main.tabs.carparking.view.RefreshView
import com.selridex.main.tabs.carparking.view.SpacesView
import com.selridex.main.tabs.carparking.view.StationView
import com.selridex.main.tabs.carparking.view.TariffView
import carparkadapter.TariffAdapter
import delegate.FragmentDelegate
import base.BaseFragment
import carparkdi.CarParkInfoModule
import carparkinfo.CarParkInfoPresenter
import carparkinfo.CarParkInfoView
import javax.inject.Inject

class CarParkInfoFragment : BaseFragment(), CarParkInfoView {

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @Inject
    lateinit var mPresenter: CarParkInfoPresenter

    /**
     * Zero means no site id was given; loadCarPark then receives the string "0".
     */
    private var siteId: Int = 0
    private var carParkName: String = ""
    /**
     * Nullable so that onDestroyView can drop it; setupTariffAdapter sets it for each new view.
     */
    private var tariffAdapter: TariffAdapter? = null

    //region - BaseFragment
    override fun injectDependencies() {
        // Builds a subcomponent with CarParkInfoModule for this fragment and injects mPresenter,
        // which can only be used after this runs.
        App.getInstance().getAppComponent().plus(CarParkInfoModule(this)).inject(this)
    }

    override fun getFragmentDelegate(): FragmentDelegate? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ButterKnife binding happens here, after the view exists, so mToolbar can only be used
        // from this callback on; onViewCreated never touches it.
        view?.let {
            ButterKnife.bind(this, it)
        }
        (activity as? AppCompatActivity)?.setSupportActionBar(mToolbar)
        // carParkName was read in onCreateView, which runs earlier, so the title is the argument
        // name, or empty if it was missing.
        mToolbar.title = carParkName
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        mToolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Missing arguments keep the defaults 0 and "" and only log a warning; the screen still
        // goes on to load.
        arguments?.let {
            siteId = it.getInt("siteId", 0)
            carParkName = it.getString("carParkName", "")
            if (siteId == 0 || carParkName.isEmpty()) {
                logging.Logger.logWarning("The carPark siteId and name should be provided in the fragment arguments")
            }
        }
        return inflater.inflate(R.layout.fragment_car_parking_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tied to the view lifecycle; dropping the adapter makes a recreated view get a fresh one.
        requireView().findViewById<LocationView>(R.id.locationView).destroy()
        tariffAdapter = null
    }

    override fun onStart() {
        super.onStart()
        // Attach comes before the load so the presenter's callbacks have a view to reach;
        // detachView in onStop pairs with this.
        mPresenter.attachView(this)
        mPresenter.loadCarPark(siteId.toString())
    }

    override fun onStop() {
        super.onStop()
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before showTariffs, which passes rates to it through a safe call.
        setupTariffAdapter()
        requireView().findViewById<InformationView>(R.id.informationView).setOnWebLinkClick(::onFurtherInfoAction)
        requireView().findViewById<LocationView>(R.id.locationView).setupMap(::onMapSetupAction)
        requireView().findViewById<StationView>(R.id.stationView).setStationLabel(carParkName)
        requireView().findViewById<Button>(R.id.retryButton).setOnClickListener(::onRetryClick)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(::onRefresh)
    }
    //endregion

    //region - CarParkInfoView
    override fun openApp(packageName: String, url: String) {
        // setPackage limits the ACTION_VIEW intent to the given package instead of letting the
        // user choose among all handlers.
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            setPackage(packageName)
            startActivity(this)
        }
    }

    /**
     * In the loading state only the swipe container and its spinner are shown.
     */
    override fun showLoading() {
        hideContent()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
    }

    /**
     * hideContent leaves the swipe container hidden, so only the error container with the retry
     * button is visible.
     */
    override fun showError() {
        hideContent()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        requireView().findViewById<LinearLayout>(R.id.errorContainer).visibility = View.VISIBLE
    }

    /**
     * hideContent's Unit result is the receiver of run; the block shows only the swipe, station
     * and information sections, and spaces, tariffs, location and refresh time appear through
     * their own show methods.
     */
    override fun showCarPark(carParkInfo: CarParkInfo) = hideContent().run {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        requireView().findViewById<StationView>(R.id.stationView).visibility = View.VISIBLE
        requireView().findViewById<InformationView>(R.id.informationView).visibility = View.VISIBLE
    }

    override fun showStationLoading() {
        requireView().findViewById<StationView>(R.id.stationView).showLoading()
    }

    override fun clearStation() {
        requireView().findViewById<StationView>(R.id.stationView).clear()
    }

    override fun updateStation(available: Int, total: Int) {
        requireView().findViewById<StationView>(R.id.stationView).update(available, total)
    }

    override fun hideRefresh() {
        // The flag is written only when a refresh is showing.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    override fun hideRefreshView() {
        requireView().findViewById<RefreshView>(R.id.refreshView).visibility = View.GONE
    }

    override fun updateRefreshTime(refreshTime: Long) {
        // Posted to the UI thread so the call may come from a background thread; if the fragment
        // has no activity, the update is dropped.
        activity?.runOnUiThread {
            showRefreshTime(refreshTime)
        }
    }

    private fun showRefreshTime(refreshTime: Long) {
        requireView().findViewById<RefreshView>(R.id.refreshView).visibility = View.VISIBLE
        requireView().findViewById<RefreshView>(R.id.refreshView).setRefreshTime(refreshTime)
    }

    override fun showSpaces(total: String, blueBadge: String, charge: Int) {
        requireView().findViewById<SpacesView>(R.id.spacesView).visibility = View.VISIBLE
        requireView().findViewById<SpacesView>(R.id.spacesView).setSpaces(total, blueBadge, charge)
    }

    override fun showTariffs(rates: List<CarParkRate>) {
        requireView().findViewById<TariffView>(R.id.tariffView).visibility = View.VISIBLE
        // If the adapter is null, the rates are ignored even though the section is made visible.
        tariffAdapter?.setRates(rates)
    }

    override fun hideTariffs() {
        requireView().findViewById<TariffView>(R.id.tariffView).visibility = View.GONE
    }

    override fun showFurtherInformation(body: String) {
        requireView().findViewById<InformationView>(R.id.informationView).setFurtherInformation(body)
    }
    //endregion

    private fun setupTariffAdapter() {
        tariffAdapter = TariffAdapter()
        val tariffView = requireView().findViewById<TariffView>(R.id.tariffView)
        tariffView.setTariffAdapter(tariffAdapter!!)
    }

    /**
     * Resets every section to GONE; each whole-screen state then shows only its own sections.
     */
    private fun hideContent() {
        requireView().findViewById<LinearLayout>(R.id.errorContainer).visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.GONE
        requireView().findViewById<RefreshView>(R.id.refreshView).visibility = View.GONE
        requireView().findViewById<StationView>(R.id.stationView).visibility = View.GONE
        requireView().findViewById<SpacesView>(R.id.spacesView).visibility = View.GONE
        requireView().findViewById<TariffView>(R.id.tariffView).visibility = View.GONE
        requireView().findViewById<LocationView>(R.id.locationView).visibility = View.GONE
        requireView().findViewById<InformationView>(R.id.informationView).visibility = View.GONE
    }

    /**
     * Returns the result of onBackPressed, or null when no activity is attached.
     */
    private fun onNavigationClick(@Suppress("unused_parameter") v: View): Any? = activity?.onBackPressed()

    /**
     * The retry button and pull-to-refresh both end in the same presenter.refresh call.
     */
    private fun onRetryClick(@Suppress("unused_parameter") v: View) {
        mPresenter.refresh()
    }

    private fun onRefresh() {
        mPresenter.refresh()
    }

    private fun onFurtherInfoAction() {
        val url = getString(R.string.car_parking_info_find_more_web_link)
        // An empty string resource skips opening the browser.
        if (url.isNotEmpty()) startBrowser(url)
    }

    private fun onMapSetupAction() {
        // Called by LocationView through the callback handed to setupMap in onViewCreated.
        mPresenter.openMap()
    }

    /**
     * loc.first and loc.second are passed to setLocation in that order.
     */
    override fun showLocation(address: String, loc: Pair<Double, Double>) {
        requireView().findViewById<LocationView>(R.id.locationView).visibility = View.VISIBLE
        requireView().findViewById<LocationView>(R.id.locationView).setAddress(address)
        requireView().findViewById<LocationView>(R.id.locationView).setLocation(loc.first, loc.second)
    }

    companion object
}
