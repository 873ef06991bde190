package api

import android.app.Application
import app.booking.model2.CreateBookingRequest
import app.booking.model3.JourneyExtrasRequest
import com.google.gson.Gson
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyBaseParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Journey extras and the basket through the app's BackendApi against the backend stand-in (stubs/backend), started on a free port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {
    companion object {
        private lateinit var backend: Process
        private lateinit var api: BackendApi

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"
            backend = ProcessBuilder(java, "stubs/backend/Backend.java", "0").redirectErrorStream(true).start()
            val line = backend.inputStream.bufferedReader().lineSequence().first { it.startsWith("backend listening on ") }
            api = Retrofit.Builder().baseUrl("http://127.0.0.1:" + line.removePrefix("backend listening on ").trim() + "/api/v3/")
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BackendApi::class.java)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.destroy()
            backend.waitFor(5, TimeUnit.SECONDS)
        }
    }

    @Test
    fun aChosenJourneyOffersThePlusBusZonesAtItsEndsPricedForTheParty() {
        val params = JourneyBaseParams(journeyType = "single", originNlc = "3149", destinationNlc = "3231",
            outwardTime = "${LocalDate.now().plusDays(1)}T10:00", garvoriaPassengerGroups = arrayOf(GarvoriaPassengerGroups(adults = 2, children = 1)))
        val service = api.searchJourneys(null, params).blockingGet().body()!!.data!!.outwardServices!!.first()
        val fare = service.singleFares!!.standardClass.first()

        val offers = api.getShoppingExtras(JourneyExtrasRequest(service.conversationToken!!, service.id!!, fare.id!!))
            .blockingGet().body()!!.data!!.outwardExtras!!.caltaRenGroups!!

        // Reading (3149) and Bristol (3231) zones: 2 adults and 1 child at 4.20/2.10 and 5.00/2.50
        assertEquals(listOf("Reading", "Bristol"), offers.map { it.zoneName })
        assertEquals(listOf(10.5, 12.5), offers.map { it.totalCostAllPassengers })
        assertEquals(listOf(true, true), offers.map { it.isCaltaRen() })
    }

    @Test
    fun aBookedJourneyWithABikeSpaceStandsInTheBasket() {
        val params = JourneyBaseParams(journeyType = "single", originNlc = "3149", destinationNlc = "3231",
            outwardTime = "${LocalDate.now().plusDays(1)}T10:00", garvoriaPassengerGroups = arrayOf(GarvoriaPassengerGroups(adults = 2, children = 1)))
        val service = api.searchJourneys(null, params).blockingGet().body()!!.data!!.outwardServices!!.first()
        val fare = service.singleFares!!.standardClass.first()
        api.createBooking(null, CreateBookingRequest(conversationToken = service.conversationToken!!, serviceIdOutward = service.id!!,
            fareIdOutward = fare.id!!, optionalPriceIds = listOf("O-BIKE-1"))).blockingFirst()

        val basket = api.getBasket().blockingFirst().body()!!.data!!

        // Reading (3149) to Bristol (3231) for 2 adults and 1 child, one bike space, the plus-bus zones at both ends offered
        assertEquals(Math.round(fare.price * 100).toInt(), basket.totalCost)
        assertEquals("3149", basket.firstJourney!!.outwardTimetableJourneyList!!.single().origin)
        assertEquals(3, basket.allPassengerInfo!!.passengersCount)
        assertEquals(1, basket.firstJourney!!.reservedBikeSpaceCount)
        assertEquals(listOf("Reading", "Bristol"), basket.plusAndFirstGarteRex!!.map { it.additionalOption!!.zoneName })
    }
}
