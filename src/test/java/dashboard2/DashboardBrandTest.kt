package dashboard2

import android.Manifest
import android.app.Activity
import android.location.Location
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.bus.realtime.BusRealTimeFragment
import app.dashboard.DashboardPresenter2
import app.planning.results.PlanRouteFragment
import callingpoints.BusCallingPointsFragment
import com.firstgreatwestern.R
import app.location2.FusedLocationSource
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selridex.app.App
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.SavedPlace
import com.selridex.app.persistence.SavedPlaceCategory
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity
import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity
import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.reorder.controller.ReorderSavedPlacesActivity
import com.selridex.reorder.ui.ReorderAdapter
import com.selridex.start.BackendAppTest
import com.selridex.start.WalletCustomer
import com.selridex.start.openWebFlow
import com.selridex.start.submit
import androidx.recyclerview.widget.RecyclerView
import com.selridex.start.findList
import com.selridex.start.fragments
import com.selridex.start.idle
import com.selridex.start.online
import com.selridex.start.rows
import com.selridex.start.shown
import com.selridex.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import routedetails.RouteDetailsFragment
import wallet2.WorldlineWalletFragment

/**
 * A brand whose plan tab is the dashboard (run in that brand's build: -Dapp.flavour=avantiwestcoast):
 * its bottom bar and tickets tab, and the jobs the dashboard opens.
 */
class DashboardBrandTest : BackendAppTest() {

    private fun start(): Pair<org.robolectric.android.controller.ActivityController<BottomBarHostActivity>, DashboardFragment> {
        val start = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup()
        val bar = start.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bar.selectedItemId = bar.menu.getItem(0).itemId
        idle()
        return start to start.get().shown()
    }

    private fun DashboardFragment.map() = dashboardPresenter as DashboardPresenter2

    @Test
    fun theBottomBarOpensTheDashboardWithItsOffersAndTheTicketsTabThePartnerWallet() {
        val (start, dashboard) = start()
        val host = start.get()
        val bar = host.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        assertEquals(listOf(R.string.bottom_menu_plan, R.string.bottom_menu_tickets_wl, R.string.bottom_menu_departures,
            R.string.bottom_menu_tv, R.string.bottom_menu_more).map { host.getString(it) }, titles)
        idle(2000)
        val shownTexts = texts(dashboard.requireView())
        assertTrue(shownTexts.toString(), shownTexts.any { it.startsWith("Save ") && it.endsWith(" Railcard") })
        assertTrue(shownTexts.toString(), shownTexts.any { it.startsWith("No trains run on ") })
        // the alert opens its page in the app, the offer its page in the browser
        dashboard.requireView().findViewById<View>(R.id.travelAlertView).performClick()
        val alertPage = shadowOf(host).nextStartedActivity
        assertEquals(InternalUrlWebViewActivity::class.java.name, alertPage.component?.className)
        assertTrue(java.net.URL(alertPage.getStringExtra("internal_url_url")).readText().contains("No trains run on "))
        dashboard.requireView().findViewById<View>(R.id.offerView).performClick()
        assertTrue(java.net.URL(shadowOf(host).nextStartedActivity.dataString).readText().contains("% on adult fares"))

        bar.selectedItemId = bar.menu.getItem(1).itemId
        idle()
        host.shown<WorldlineWalletFragment>()
    }

    @Test
    fun theAlertsPageTurnedWithTheDeviceIsNotReportedAsEnded() {
        val (start, dashboard) = start()
        idle(2000)
        dashboard.requireView().findViewById<View>(R.id.travelAlertView).performClick()
        val page = Robolectric.buildActivity(InternalUrlWebViewActivity::class.java, shadowOf(start.get()).nextStartedActivity).setup()
        val turned = page.get()
        page.recreate()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(turned).resultCode)
    }

    @Test
    fun aTicketBoughtIsListedInThePartnerWalletOnSignInAndOpensItsDetails() {
        val customer = WalletCustomer()
        customer.call("train/customer/register", mapOf("email" to "cat@example.org", "password" to "secret123"))
        val (locator, _) = customer.buy("cat@example.org")
        val web = openWebFlow(R.id.btnLogin)
        assertTrue(submit(web, mapOf("username" to "cat@example.org", "password" to "secret123")))
        web.host.showTickets(false)
        var list: RecyclerView? = null
        val journey = { row: String -> row.contains("London Paddington", true) && row.contains("Bristol Temple Meads", true) }
        customer.idleUntil { list = web.host.findViewById(R.id.ticketList); rows(list!!).any(journey) }
        val row = rows(list!!).indexOfFirst(journey)
        assertTrue(rows(list!!).toString(), row >= 0)
        list!!.getChildAt(row).performClick()
        idle()
        val details = customer.open(web.host, TicketDetailsActivity::class.java)
        assertTrue(rows(details.findViewById(R.id.rvTicketDetails)).toString(), rows(details.findViewById(R.id.rvTicketDetails)).any { locator in it })
    }

    @Test
    fun aStopsPinShowsItsBusTimesAndADepartureItsRoute() {
        val (start, dashboard) = start()
        val host = start.get()
        dashboard.map().onPlaceSelected("Broadmead Union Street", LatLng(51.4577, -2.5911))
        idle(3000)
        val board = host.shown<BusRealTimeFragment>()
        val times = rows(board.requireView()).drop(1)
        assertTrue(times.toString(), times.size >= 2 && times.all { it.matches(Regex("\\w+\\|.+\\|\\d\\d:\\d\\d")) })
        board.requireView().findViewById<View>(R.id.favouriteIndicator).performClick()
        findList(board.requireView())!!.getChildAt(1).findViewById<View>(R.id.container).performClick()
        idle(3000)
        val stops = rows(host.shown<BusCallingPointsFragment>().requireView())
        assertTrue(stops.toString(), stops.any { it.contains("Broadmead Union Street") })

        // the stop and the route kept as favourites are the dashboard's saved stop and saved route, which opens it again
        host.shown<BusCallingPointsFragment>().requireView().findViewById<View>(R.id.favouriteIndicator).performClick()
        repeat(2) { host.onBackPressed(); idle() }
        val line = times[0].substringBefore("|")
        assertTrue(texts(dashboard.requireView()).toString(), "Broadmead Union Street" in texts(dashboard.requireView()) && texts(dashboard.requireView()).any { it.startsWith("$line ") })
        dashboard.map().onBusRouteSelected(App.get().appComponent.preferencesManager().favouriteBusRoutes.single())
        idle(3000)
        assertEquals(stops, rows(host.shown<BusCallingPointsFragment>().requireView()))
    }

    @Test
    fun aPinOfNoStopShowsTheBoardsError() {
        val (start, dashboard) = start()
        dashboard.map().onPlaceSelected("Nowhere Lane", LatLng(50.0, -4.0))
        idle(3000)
        val error = start.get().shown<BusRealTimeFragment>().requireView().findViewById<android.widget.TextView>(R.id.realTimeErrorTextView)
        assertEquals(start.get().getString(R.string.server_error_generic), error.text.toString())
    }

    @Test
    @Config(shadows = [ReadyMapView::class])
    fun theNearbyMapsStationMarkerOpensItsDeparturesBoardAndAStopsMarkerItsBusTimes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (start, dashboard) = start()
        val host = start.get()
        (dashboard.locationUpdates as FusedLocationSource).onLocationChanged(Location("gps").apply { latitude = 51.4577; longitude = -2.5911 })
        idle(3000)
        for ((isStation, screen) in listOf(true to app.rensaren.RensaRenFragment::class.java, false to BusRealTimeFragment::class.java)) {
            val marker = ReadyMapView.markers.first { (Marker(it).tag is TrainStationData) == isStation }
            val name = Marker(marker).title
            ReadyMapView.click(marker)
            idle(3000)
            val board = fragments(host.supportFragmentManager).filterIsInstance(screen).last().requireView()
            assertTrue(texts(board).toString(), name in texts(board) && rows(findList(board)!!).count { it.contains(Regex("\\|\\d\\d:\\d\\d$")) } >= 2)
            host.onBackPressed()
            idle()
        }
    }

    /** The first place that the dashboard's location search, opened by its destination field, finds for [text]. */
    private fun searchedPlace(host: BottomBarHostActivity, dashboard: DashboardFragment, text: String): FirstGroupLocation {
        dashboard.openSearchResults("")
        val search = Robolectric.buildActivity(SearchLocationsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        online(search)
        search.performSearch(text)
        idle(2000)
        findList(search.window.decorView)!!.also { rows(it) }.getChildAt(1).performClick()
        return shadowOf(search).resultIntent.getParcelableExtra("search_location")!!
    }

    /** The dashboard's planner from London Paddington to [to], or to the place its location search finds for "Slough": its results. */
    private fun plan(to: FirstGroupLocation? = null): Pair<BottomBarHostActivity, PlanRouteFragment> {
        val (start, dashboard) = start()
        val destination = to ?: searchedPlace(start.get(), dashboard, "Slough")
        start.pause()
        for ((type, at) in listOf("start_location" to FirstGroupLocation("PAD", "London Paddington", "PAD", "PAD", "3087", "train-station", true), "end_location" to destination))
            dashboard.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        start.resume()
        idle(3000)
        return start.get() to start.get().shown()
    }

    private fun planRoute(): BottomBarHostActivity {
        val (host, results) = plan()
        val routes = findList(results.requireView())!!
        assertTrue(rows(routes).isNotEmpty())
        routes.getChildAt(0).performClick()
        idle(2000)
        return host
    }

    @Test
    fun aPlaceNearerThanATrainJourneyGetsThePlannersError() {
        val (host, results) = plan(FirstGroupLocation.fromLatLng("Praed Street", 51.5160, -0.1740))
        assertEquals(host.getString(R.string.server_error_generic), results.requireView().findViewById<android.widget.TextView>(R.id.errorMessageTextView).text.toString())
    }

    @Test
    fun theDashboardPlansADoorToDoorJourneyAndOpensItsRouteAndItsDisruptions() {
        val host = planRoute()
        val steps = rows(host.shown<RouteDetailsFragment>().requireView())
        assertTrue(steps.toString(), steps.any { it.contains("London Paddington") } && steps.any { it.contains("Slough") })
        // door to door: the walk to the first station and the walk from the last, as the route planned
        val walks = steps.filter { it.startsWith(host.getString(R.string.route_step_walk) + "|") }.map { it.substringAfterLast("|") }
        assertEquals(listOf("your start" to "London Paddington", "Slough" to "your destination").map { host.getString(R.string.route_step_locations, it.first, it.second) }, walks)
        host.findViewById<View>(R.id.disruptionsButton).performClick()
        idle()
        val disruptions = texts(host.shown<app.disruption.ui.DisruptionListFragment>().requireView())
        assertTrue(disruptions.toString(), disruptions.any { it.startsWith("Slough: ") })
    }


    @Test
    fun theUnsetHomePlaceOpensItsOwnEditorWhenAnotherPlaceIsListedFirst() {
        val (start, dashboard) = start()
        val storage = App.get().appComponent.secureStorageManager()
        val home = storage.savedPlaceList.single { it.isPreset }
        storage.addSavedPlace(SavedPlace.Builder().label("Office").category(SavedPlaceCategory.WORK)
            .address(FirstGroupLocation.fromLatLng("Bristol Temple Meads", 51.449, -2.581)).build())
        storage.reorderSavedPlaces(0, storage.savedPlaceList.lastIndex)
        dashboard.map().onAddSavedPlace(true)
        assertEquals(home.id, shadowOf(start.get()).nextStartedActivity.getParcelableExtra<SavedPlace>("saved_place")!!.id)
    }

    @Test
    fun aSavedPlaceAddedOnTheDashboardIsListedThereAndMovedUpFromItsReorderScreen() {
        val (start, dashboard) = start()
        val host = start.get()
        dashboard.map().onAddSavedPlace(false)
        val search = Robolectric.buildActivity(SearchSavedPlacesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        search.returnLocationResult(FirstGroupLocation.fromLatLng("Bristol Temple Meads", 51.449, -2.581))
        val editor = Robolectric.buildActivity(SavedPlacesActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        editor.findViewById<EditText>(R.id.savedPlaceLabelView).setText("Office")
        shadowOf(editor).clickMenuItem(R.id.action_done)
        dashboard.onActivityResult(120, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
        assertTrue(texts(dashboard.requireView()).toString(), texts(dashboard.requireView()).contains("Office"))

        // the place menu's reorder: Office dragged one row up is listed so on the dashboard
        dashboard.onReorderSavedPlaces()
        val reorder = Robolectric.buildActivity(ReorderSavedPlacesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val places = App.get().appComponent.secureStorageManager().savedPlaceList.map { it.label }.toMutableList()
        val at = places.indexOf("Office")
        (reorder.findViewById<RecyclerView>(R.id.reorderList).adapter as ReorderAdapter).onItemMove(at, at - 1)
        reorder.onBackPressed()
        dashboard.onActivityResult(180, shadowOf(reorder).resultCode, null)
        idle()
        java.util.Collections.swap(places, at, at - 1)
        assertEquals(places, texts(dashboard.requireView()).filter { it in places })
    }
}
