/*
 * Builds the departures presenter on a real HTTP client and Retrofit API made by ServiceModule, so
 * requests go to the backend BackendAppTest runs. The view is a proxy that records each call as
 * its method name paired with its first argument. openBoard starts polling for one station code
 * and pumps the main looper until the first view call or about ten seconds (400 × 25 ms). It then
 * cancels, so no further polls add entries while the assertions run.
 */
package app.presenter.search

import android.os.Looper
import app.auth.AppVersionInterceptor
import app.auth.ContentTypeInterceptor
import app.departures.MultiLegTrainConverter
import app.departures.TrainCodeMapper
import app.departures.TrainDeparturesMapper
import app.di4.ServiceModule
import app.rail.net.TravelApi
import app.rensaren.RensaRenView
import com.firstgreatwestern.BuildConfig
import com.selridex.app.App
import com.selridex.app.model.train.TrainDepartures
import com.selridex.start.BackendAppTest
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The live departures board: the board's presenter polls the live times service of the backend replacement. */
class LiveDeparturesBoardTest : BackendAppTest() {
    /**
     * The proxy may be called off the test thread, so every access during polling is synchronized
     * on this list.
     */
    private val shown = mutableListOf<Pair<String, Any?>>()

    /** The presenter as the board's subcomponent makes it (the live times API on the app's client). */
    private fun openBoard(station: String) {
        val module = ServiceModule()
        val client = module.provideOkHttpClientBuilder(ContentTypeInterceptor(), module.provideHttpClient(),
            module.provideBackupHttpClient(), AppVersionInterceptor(BuildConfig.VERSION_NAME)).build()
        val api = module.createRetrofitBuilder(client, module.provideModuleString()).build().create(TravelApi::class.java)
        val view = Proxy.newProxyInstance(RensaRenView::class.java.classLoader, arrayOf(RensaRenView::class.java)) { _, m, a ->
            synchronized(shown) { shown += m.name to a?.firstOrNull() }; null
        } as RensaRenView
        val mapper = TrainDeparturesMapper()
        val presenter = SearchPresenter(App.get().appComponent.remoteConfigProvider(), null, api, view, mapper,
            TrainCodeMapper(), MultiLegTrainConverter(mapper))
        presenter.pollLiveTimes(station, null, null)
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(shown) { shown.isNotEmpty() }) break
            Thread.sleep(25)
        }
        // Cancelling after the first view call keeps later assertions looking at a fixed list.
        presenter.cancel()
    }

    @Test
    fun theBoardListsTheNextServicesOfTheStation() {
        openBoard("RDG")
        assertEquals(shown.toString(), "showDepartures", shown.firstOrNull()?.first)
        // The first argument of showDepartures is the mapped board for the station.
        val board = shown.first().second as TrainDepartures
        assertEquals("Reading", board.name)
        // Between one and ten departures are expected.
        assertTrue(board.departures.size in 1..10)
        for (d in board.departures) {
            // Each service must run between two different stations, and none may end at Reading,
            // the board's own station.
            assertTrue(d.origin + " to " + d.destination, d.origin != d.destination && d.destination != "Reading")
            // Each departure's name mapping holds exactly the board station's code and name.
            assertEquals(mapOf("RDG" to "Reading"), d.stationNameMapping)
        }
    }

    @Test
    fun anUnknownStationShowsTheError() {
        openBoard("ZZZ")
        // For an unknown code showError must be the only call, with no departures shown first.
        assertEquals(shown.toString(), listOf("showError"), shown.map { it.first })
    }
}
