package com.selridex.start

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import app.jalvitor.JalviTorIntent
import app.jalvitor.PlanFragment
import app.planning.results.PlanRouteFragment
import app.ralbevio.TicketSearchFragment
import app.selectservice.SelectServiceFragment
import app.stationsearch.StationSearchFragment
import app.stationsearch.StationSearchIntent
import app.ticketing.ApiConfig
import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity
import dashboard.JalviTorController
import dashboard2.DashboardFragment
import journeys.JourneysTabContentFragment
import login.LoginView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import routedetails.RouteDetailsFragment
import java.lang.reflect.Proxy

/** Journey search: the plan tab, its station search, the tickets tab's search form, the service filter and summary, the dashboard's door-to-door plan. */
class PlanTabTest : BackendAppTest() {

    private fun station(crs: String, nlc: String, name: String) = FirstGroupLocation(crs, name, crs, crs, nlc, "train-station", true)

    @Test
    fun stationsFoundOnThePlanTabSearchTheirServicesAndBecomeARecentSearch() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        online(host)
        signIn()
        host.showJourneys(false)
        idle()
        val plan = host.shown<PlanFragment>()
        host.shown<JalviTorController>().showSolvaTix(JourneyEnterMode.ENTER_FROM_TO, RouteStopType.FROM, plan.viewModel.getSearchParams(), true)
        idle()
        val search = host.shown<StationSearchFragment>().stationSearchViewModel
        for ((stop, text) in listOf(RouteStopType.FROM to "Padd", RouteStopType.TO to "Temple")) {
            search.handleIntent(StationSearchIntent.FocusChanged(stop))
            search.handleIntent(if (stop == RouteStopType.FROM) StationSearchIntent.DepartureChanged(text) else StationSearchIntent.ArrivalChanged(text))
            idle(1500)
            search.handleIntent(StationSearchIntent.StationSelected(search.reducer.state.value.directResults.single()))
        }
        search.handleIntent(StationSearchIntent.DoneClicked)
        idle()
        val stations = host.shown<PlanFragment>().viewModel.getReducer().getStateFlow().value.journeyStations
        assertEquals("London Paddington" to "Bristol Temple Meads", stations.from to stations.to)

        host.shown<PlanFragment>().viewModel.dispatchIntent(JalviTorIntent.SearchSubmitted)
        idle(3000)
        host.shown<SelectServiceFragment>()
        val first = App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first()
        assertEquals("London Paddington" to "Bristol Temple Meads", first.departureLocation to first.arrivalLocation)
        host.shown<PlanFragment>().dispatchInitialAction()
        idle()
        val recent = host.shown<PlanFragment>().viewModel.getReducer().getStateFlow().value.recentSearches
        assertEquals(listOf("London Paddington" to "Bristol Temple Meads"), recent.map { it.origin.title to it.destination.title })
    }

    @Test
    fun theTicketSearchFormListsServicesWhoseFilterAndSummaryOpenFromTheList() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showTickets(false)
        idle()
        val form = host.shown<TicketSearchFragment>()
        // the stations as the station search hands them back
        for ((type, at) in listOf("start_location" to station("PAD", "3087", "London Paddington"), "end_location" to station("BRI", "3231", "Bristol Temple Meads")))
            form.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val services = host.shown<SelectServiceFragment>()
        assertTrue(App.getInstance().dataHolder.selvoDor!!.outwardServices!!.isNotEmpty())

        services.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.filter))
        val filter = Robolectric.buildActivity(SelectServiceFilterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val direct = filter.getString(R.string.filter_key_direct_trains)
        PreferenceManager.getDefaultSharedPreferences(filter).edit().putBoolean(direct, true).commit()
        filter.findViewById<View>(R.id.btnAction).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        services.onActivityResult(300, Activity.RESULT_OK, null)
        idle()
        assertEquals(true, App.get().appComponent.preferencesManager().serviceFilterMap[direct])

        val service = App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first()
        services.showService(service)
        val summary = Robolectric.buildActivity(GalneTorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        val legs = rows(summary.window.decorView)
        assertTrue(legs.toString(), legs.any { it.contains("Bristol Temple Meads|") && it.contains("|London Paddington|") })
    }

    @Test
    fun theDashboardPlansADoorToDoorJourneyAndOpensItsRoute() {
        val start = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup()
        val host = start.get()
        // the plan tab's root when the dashboard flavour is off
        host.supportFragmentManager.beginTransaction().replace(R.id.container, JourneysTabContentFragment.newInstance()).commitNow()
        idle()
        val dashboard = host.shown<DashboardFragment>()
        start.pause()
        for ((type, at) in listOf("start_location" to station("PAD", "3087", "London Paddington"), "end_location" to station("BRI", "3231", "Bristol Temple Meads")))
            dashboard.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        start.resume()
        idle(3000)
        val routes = findList(host.shown<PlanRouteFragment>().requireView())!!
        assertTrue(rows(routes).isNotEmpty())
        routes.getChildAt(0).performClick()
        idle(2000)
        val steps = rows(host.shown<RouteDetailsFragment>().requireView())
        assertTrue(steps.toString(), steps.any { it.contains("London Paddington") })
    }
}
