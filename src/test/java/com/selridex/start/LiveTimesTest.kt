package com.selridex.start

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.braleria.BraleRiaFragment
import app.bus.realtime.BusRealTimeFragment
import app.disruption.ui.DisruptionListFragment
import app.injection4.CallingPointsListener
import app.injection4.DisruptionsAdapter
import app.journey.RouteSearchController
import app.rensaren.RensaRenFragment
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.bus.BusRealTime
import com.selridex.app.model.route.Disruption
import com.selridex.app.model.route.DisruptionAttributes
import com.selridex.app.persistence.BasePreferencesManagerImpl
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive
import departures.ui.DeparturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plan.rail.RailCallingPointsFragment

/** The live tab: a station's board, a train's calling points and coaches, a bus stop's timetable. */
class LiveTimesTest : BackendAppTest() {

    private fun liveTab(): BottomBarHostActivity =
        Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get().apply { showBookings(false); idle() }

    @Test
    fun aStationFoundOnTheLiveTabShowsItsBoardAndJoinsTheRecentBoards() {
        val host = liveTab()
        host.shown<DeparturesFragment>().openStationSearch()
        val search = Robolectric.buildActivity(DeparturesSearchStationsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        online(search)
        search.onSearchQueryChanged("Readi")
        idle(2000)
        findList(search.window.decorView)!!.also { rows(it) }.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        host.shown<DeparturesFragment>().onActivityResult(90, Activity.RESULT_OK, shadowOf(search).resultIntent)
        idle(3000)
        val board = rows(host.shown<RensaRenFragment>().requireView())
        assertTrue(board.toString(), board.size == 10 && board.all { it.matches(Regex("\\d\\d:\\d\\d\\|.+\\|.*")) })
        host.onBackPressed()
        idle()
        assertEquals(listOf("Reading"), rows(host.shown<DeparturesFragment>().requireView()))
    }

    @Test
    fun aDepartureShowsItsCallingPointsWithTheirTimesAndItsCoaches() {
        val host = liveTab()
        host.shown<RouteSearchController>().showSolvaTix("Reading", "RDG", "3149", false)
        idle(3000)
        findList(host.shown<RensaRenFragment>().requireView())!!.also { rows(it) }.getChildAt(0).performClick()
        idle(3000)
        val callingPoints = host.shown<RailCallingPointsFragment>()
        val stops = rows(callingPoints.requireView())
        // from the board's station on, or the whole journey once the train has left its origin
        assertTrue(stops.toString(), stops.any { "|Reading" in it })
        assertTrue(stops.toString(), stops.all { Regex("\\|\\d\\d:\\d\\d\\|").containsMatchIn(it) })

        callingPoints.openCarriageDetails(callingPoints.requireArguments().getString("train_id"))
        idle(3000)
        val coaches = host.shown<BraleRiaFragment>().reducer.state.value.trainCapacityMap.values.single().vehicles!!
        assertTrue(coaches.toString(), coaches.size >= 5 && coaches.first().isFirstClass == true && coaches.drop(1).all { it.isStandardClass == true })
    }

    @Test
    fun aBoardOfAStationTheTimetableShutsShowsItsDisruptionsAlertThatOpensTheirList() {
        val host = liveTab()
        host.shown<RouteSearchController>().showSolvaTix("Slough", "SLO", "3145", false)
        idle(3000)
        host.findViewById<View>(R.id.realTimeAlert).performClick()
        idle()
        val disruptions = texts(host.shown<DisruptionListFragment>().requireView())
        assertTrue(disruptions.toString(), disruptions.any { it.startsWith("Slough: ") })
    }

    @Test
    fun aDisruptionRowShowsItsTitleAndOpensTheDisruptionsOnlyWhenTapped() {
        val disruptions = listOf(Disruption("disruption", "1", DisruptionAttributes("Slough: no trains", listOf(), "2026-01-01T10:00:00Z")))
        val opened = mutableListOf<List<Disruption>>()
        val adapter = DisruptionsAdapter(RuntimeEnvironment.getApplication(), disruptions, object : CallingPointsListener {
            override fun onTrainSelected(destinationCrsCode: String, trainTime: String, destinationStationName: String, operatorCode: String) {}
            override fun showDisruptions(disruptions: List<Disruption>) { opened += disruptions }
        })
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals("Slough: no trains", row.itemView.findViewById<TextView>(R.id.alertMessage).text.toString())
        assertEquals(0, opened.size)
        row.itemView.performClick()
        assertEquals(listOf(disruptions), opened)
    }

    @Test
    fun aBusStopShowsItsTimetableAndIsKeptAsAFavourite() {
        val host = liveTab()
        host.shown<RouteSearchController>().showNearbyStations("Broadmead Union Street", 51.4577, -2.5911, false)
        idle(3000)
        val timetable = rows(host.shown<BusRealTimeFragment>().requireView()).drop(1)
        assertTrue(timetable.toString(), timetable.isNotEmpty() && timetable.all { it.matches(Regex("\\w+\\|.+\\|\\d\\d:\\d\\d")) })

        host.findViewById<View>(R.id.favouriteIndicator).performClick()
        assertEquals(listOf("Broadmead Union Street"), App.get().appComponent.preferencesManager().favourites.map { it.id })
    }

    @Test
    fun aBusStopsLiveDepartureShowsItsClockTimeOnceTheCountdownIsTurnedOff() {
        val host = liveTab()
        host.shown<RouteSearchController>().showNearbyStations("Broadmead Union Street", 51.4577, -2.5911, false)
        idle(3000)
        val stop = host.shown<BusRealTimeFragment>()
        val live = BusRealTime(listOf(), listOf(ZenlaNexDataAttributesLive("72", "Temple Meads", null, null, null, null, 600, true, null)))
        stop.showRealTimeResults(live)
        assertEquals("72|Real time to direction: Temple Meads|Route duration short: 10|", rows(stop.requireView())[1])
        host.getSharedPreferences(BasePreferencesManagerImpl.getPreferencesFileName(host), 0).edit().putBoolean("bus_live_time_countdown_enabled", false).commit()
        stop.showRealTimeResults(live)
        val row = rows(stop.requireView())[1]
        assertTrue(row, row.matches(Regex("72\\|Real time to direction: Temple Meads\\|\\d?\\d:\\d\\d\\|")))
    }
}
