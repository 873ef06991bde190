/*
 * End-to-end tests of the app's Retrofit BackendApi and TrainApi against a local backend process
 * started once for the class. Most tests first search tomorrow at 10:00 for a passenger group and
 * take the first outward service and its first standard single fare. They then query extras on
 * that choice, or book and buy it. Calls made as a registered customer go through a Retrofit whose
 * interceptor adds the user-context header. The shared api sends no such header, which the wallet
 * test uses to show a header-less update failing.
 */
package api

import account.service.CommonLoyaltyRequest
import account.service.TrainApi
import android.app.Application
import app.api.model.NewGWRRegisterRequest
import app.api.model.RegisterRequest
import app.api.model.RewardRequest
import app.booking.OrderConfirmReqBody
import app.booking.OrderCreateRequest
import app.booking.OrderDeviceRegisterReqBody
import app.booking.model2.CreateBookingRequest
import app.booking.model3.JourneyExtrasRequest
import com.google.gson.Gson
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyBaseParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.start.BackendProcess
import java.time.LocalDate
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Journey extras, the basket, bus routes and the wallet through the app's BackendApi against the backend stand-in (stubs/backend), started on a free port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {
    /**
     * State shared by every test, set once in startBackend, so all tests depend on it running
     * first.
     */
    companion object {
        /**
         * Scheme, host and port of the running backend; the API base URL is this followed by
         * /api/v3/.
         */
        private lateinit var origin: String
        /**
         * Client without a token, used for anonymous calls and to show that a wallet update
         * without the header fails.
         */
        private lateinit var api: BackendApi

        /** A Retrofit of the app's API on the backend; with a token, each call carries it as the app's user-context header. */
        private fun retrofit(token: String? = null): Retrofit = Retrofit.Builder().baseUrl("$origin/api/v3/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { if (token != null) header("user-context", token) }.build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Order matters here: the origin is read only after start() returns, and api needs
            // that origin for its base URL.
            BackendProcess.start()
            origin = System.getProperty("app.backend.origin")
            api = retrofit().create(BackendApi::class.java)
        }
    }

    @Test
    fun aChosenJourneyOffersThePlusBusZonesAtItsEndsPricedForTheParty() {
        // Tomorrow at 10:00 keeps the search in the future whenever the test runs; the group is 2
        // adults and 1 child.
        val params = JourneyBaseParams(journeyType = "single", originNlc = "3149", destinationNlc = "3231",
            outwardTime = "${LocalDate.now().plusDays(1)}T10:00", garvoriaPassengerGroups = arrayOf(GarvoriaPassengerGroups(adults = 2, children = 1)))
        // The !! chain makes the test fail with a NullPointerException if any level of the
        // response is missing.
        val service = api.searchJourneys(null, params).blockingGet().body()!!.data!!.outwardServices!!.first()
        val fare = service.singleFares!!.standardClass.first()

        // Extras are asked for this exact service and fare, tied together by the search's
        // conversation token.
        val offers = api.getShoppingExtras(JourneyExtrasRequest(service.conversationToken!!, service.id!!, fare.id!!))
            .blockingGet().body()!!.data!!.outwardExtras!!.caltaRenGroups!!

        // Reading (3149) and Bristol (3231) zones: 2 adults and 1 child at 4.20/2.10 and 5.00/2.50
        assertEquals(listOf("Reading", "Bristol"), offers.map { it.zoneName })
        // Totals are for the whole party: 2 × 4.20 + 2.10 = 10.50 for the first zone and 2 × 5.00
        // + 2.50 = 12.50 for the second.
        assertEquals(listOf(10.5, 12.5), offers.map { it.totalCostAllPassengers })
        assertEquals(listOf(true, true), offers.map { it.isCaltaRen() })
    }

    @Test
    fun aBookedJourneyWithABikeSpaceStandsInTheBasket() {
        val params = JourneyBaseParams(journeyType = "single", originNlc = "3149", destinationNlc = "3231",
            outwardTime = "${LocalDate.now().plusDays(1)}T10:00", garvoriaPassengerGroups = arrayOf(GarvoriaPassengerGroups(adults = 2, children = 1)))
        val service = api.searchJourneys(null, params).blockingGet().body()!!.data!!.outwardServices!!.first()
        val fare = service.singleFares!!.standardClass.first()
        // The booking adds the optional price O-BIKE-1 to the fare; blockingFirst only waits for
        // the call, and its result is not read.
        api.createBooking(null, CreateBookingRequest(conversationToken = service.conversationToken!!, serviceIdOutward = service.id!!,
            fareIdOutward = fare.id!!, optionalPriceIds = listOf("O-BIKE-1"))).blockingFirst()

        // The total compared below is the fare price as a whole number, so the bike space is
        // expected to add nothing to it.
        val basket = api.getBasket().blockingFirst().body()!!.data!!

        // Reading (3149) to Bristol (3231) for 2 adults and 1 child, one bike space, the plus-bus zones at both ends offered
        assertEquals(fare.price.toInt(), basket.totalCost)
        assertEquals("3149", basket.firstJourney!!.outwardTimetableJourneyList!!.single().origin)
        // 2 adults plus 1 child make 3.
        assertEquals(3, basket.allPassengerInfo!!.passengersCount)
        // The one bike space comes from the optional price id.
        assertEquals(1, basket.firstJourney!!.reservedBikeSpaceCount)
        // Both zone offers are attached to the basket, in the same order as the extras offered
        // them.
        assertEquals(listOf("Reading", "Bristol"), basket.plusAndFirstGarteRex!!.map { it.additionalOption!!.zoneName })
    }

    @Test
    fun aBusRouteFromAStopAfterItsLastBusGivesTomorrowsFirst() {
        // line 72 outbound calls at Broadmead (0100BRP90023) 8 minutes after leaving, the last bus at 23:00
        val route = api.getBusStopRoute("0100BRP90023", "72", "outbound", "First Bus", "23:30").blockingFirst().body()!!.data!!.attributes!!

        // Asked at 23:30, after the last bus at 23:00, the route gives the next day's first bus
        // instead.
        assertEquals(listOf("Bristol Temple Meads Station", "Broadmead Union Street", "Clifton Triangle"), route.callingPoints.map { it.name })
        assertEquals("0100BRP90023", route.originAtcoCode)
        assertTrue(route.isFutureScheduledTime)
        // The first time at this stop is 06:08, 8 minutes after the first departure, so the first
        // bus leaves at 06:00.
        assertEquals("${LocalDate.now().plusDays(1)}T06:08:00", route.firstScheduledTime)
        // Each calling point holds the path to the next stop; the last stop has no next stop,
        // hence 0.
        assertEquals(listOf(2, 2, 0), route.callingPoints.map { it.coordsToNextStop.size })
    }

    @Test
    fun aPaidTicketNamesItsPassengerAndLoadsOntoASmartcard() {
        // The nanoTime in the email makes each run register a new customer, so reruns against the
        // same backend don't clash on the address.
        val register = RegisterRequest("Ms", "Ada", "Lovelace", "ada${System.nanoTime()}@example.com", "07700900000", "engine1843", "engine1843",
            "", "device", null, "1990-12-10")
        // Registration returns the access token, which is used as the user-context header and as
        // the search and booking token.
        val token = retrofit().create(TrainApi::class.java).registerCustomer(register).blockingGet().body()!!.data!!.accessToken!!
        // This client sends the header on every call, and is used for everything that must belong
        // to this customer.
        val own = retrofit(token).create(BackendApi::class.java)
        val params = JourneyBaseParams(journeyType = "single", originNlc = "3149", destinationNlc = "3231",
            outwardTime = "${LocalDate.now().plusDays(1)}T10:00", garvoriaPassengerGroups = arrayOf(GarvoriaPassengerGroups(adults = 1)))
        val service = own.searchJourneys(token, params).blockingGet().body()!!.data!!.outwardServices!!.first()
        val fare = service.singleFares!!.standardClass.first()
        own.createBooking(token, CreateBookingRequest(conversationToken = service.conversationToken!!, serviceIdOutward = service.id!!, fareIdOutward = fare.id!!)).blockingFirst()
        // The payment is the fare's price as a whole number, by card; the wallet read below
        // expects exactly one ticket, from this purchase.
        own.purchaseBasket(PurchaseRequestModel(null, true, fare.price.toInt(), null, "card", null, null, null, null)).blockingFirst()

        val ticket = own.getWallet(null, null).blockingGet().body()!!.data!!.attributes!!.tickets.single()
        // The ticket carries the registered first and last names, joined by a space.
        assertEquals("Ada Lovelace", ticket.passenger!!.fullName)

        // With the header, the smartcard update reports an order status of true.
        assertTrue(own.updateTicketWallet(TicketWalletRequestModel(ticket.bookingReference, "IPE-7")).blockingFirst().body()!!.isOrderStatus)
        // The same update through the header-less api is not successful, so the wallet update
        // needs the customer's token.
        assertFalse(api.updateTicketWallet(TicketWalletRequestModel(ticket.bookingReference, "IPE-7")).blockingFirst().isSuccessful)
    }

    @Test
    fun aRewardsMemberEarnsPointsForAPaidBookingAndHoldsTheBronzeRewards() {
        // A unique email per run, used both to register and to join the loyalty scheme.
        val email = "ikb${System.nanoTime()}@example.com"
        val register = RegisterRequest("Mr", "Isambard", "Brunel", email, "07700900001", "bridge1859", "bridge1859",
            "", "device", null, "1980-04-09")
        val token = retrofit().create(TrainApi::class.java).registerCustomer(register).blockingGet().body()!!.data!!.accessToken!!
        val account = retrofit().create(TrainApi::class.java)
        val own = retrofit(token).create(BackendApi::class.java)
        // A freshly registered customer starts outside the loyalty scheme.
        assertFalse(account.checkUserRegistered(token, CommonLoyaltyRequest("")).blockingFirst().isUserRegistered)
        // This client has no header, so the token goes in as an explicit argument instead.
        assertEquals(true, account.registerLoyalty(token, NewGWRRegisterRequest("", "Mr", "Isambard", "Brunel", email)).blockingFirst().isSuccess)
        // Three adults, so the price that decides the points is for three people.
        val params = JourneyBaseParams(journeyType = "single", originNlc = "3149", destinationNlc = "3231",
            outwardTime = "${LocalDate.now().plusDays(1)}T10:00", garvoriaPassengerGroups = arrayOf(GarvoriaPassengerGroups(adults = 3)))
        val service = own.searchJourneys(token, params).blockingGet().body()!!.data!!.outwardServices!!.first()
        val fare = service.singleFares!!.standardClass.first()
        own.createBooking(token, CreateBookingRequest(conversationToken = service.conversationToken!!, serviceIdOutward = service.id!!, fareIdOutward = fare.id!!)).blockingFirst()
        own.purchaseBasket(PurchaseRequestModel(null, true, fare.price.toInt(), null, "card", null, null, null, null)).blockingFirst()

        // the day's spend earns 10 points from 30 GBP and 20 from 70 GBP, pending until the train has left
        val info = account.getLoyaltySummary(token, CommonLoyaltyRequest("")).blockingFirst().membershipInfo!!
        // A new member starts at the Bronze tier.
        assertEquals("Bronze", info.membershipTierLevel)
        // Nothing is confirmed yet, because points stay pending until the train has left.
        assertEquals("0", info.pointsBalance)
        // The price is in pence. For example, 4500 is 45 GBP, which is at least 3000 but under
        // 7000, so it gives 10 pending points; 7000 and above gives 20.
        assertEquals(if (fare.price >= 7000) "20" else if (fare.price >= 3000) "10" else "0", info.pendingPointsBalance)
        val rewards = account.getRewardPoints(token, RewardRequest("")).blockingFirst().rewardDetails
        // The Bronze rewards, in the order the backend lists them.
        assertEquals(listOf("Free Drink", "Discount on Trip", "Discount on Food and Drink"), rewards.map { it.rewardIconText })
    }

    @Test
    fun aBoughtDigitalRailcardStandsOnTheDeviceRegisteredForItsOrder() {
        // The railcard calls go through TrainApi without a header, and the token is passed
        // explicitly to each call.
        val trains = retrofit().create(TrainApi::class.java)
        // A refresh token got without signing in serves as the order's token throughout this flow.
        val token = trains.getRefreshToken().blockingFirst().data!!.refreshToken!!
        // Picks the first duration-and-price option of the product typed garvoria1625; its months
        // and price are reused below.
        val year = trains.getProductDetails(token).blockingGet().body()!!.data!!.first { it.garvoRiaType == "garvoria1625" }.durationAndPriceList.first()
        // The holder proves identity with a passport, and the birth date is 20 years back from
        // today so the age stays the same on every run.
        val holder = OrderCreateRequest.Garvoria.Passenger("Ann", "Lee", "Ms", null, OrderCreateRequest.Garvoria.Passenger.Proof("passport", null,
            OrderCreateRequest.Garvoria.Passenger.Proof.Passport("${LocalDate.now().minusYears(20)}", "123456789"), null, null))
        // The product price comes from the chosen option, so the order matches what the catalogue
        // offers.
        val order = trains.createOrder(OrderCreateRequest(null, OrderCreateRequest.Customer("ann@example.com", "Ann", "Lee", "Ms", null, null),
            OrderCreateRequest.Garvoria(null, OrderCreateRequest.Garvoria.Product(0, "16-25 Garvoria", year.price), listOf(holder), false, null,
                OrderCreateRequest.Garvoria.Card("digital", null, null)), null, token, token)).blockingFirst().orderId!!
        // Confirming pays for the order by card, using the order id returned above.
        trains.confirmOrder(token, OrderConfirmReqBody("psp_1", order, token, "card")).blockingFirst()
        // Registering a device for the order yields an OAuth token, which is the only argument
        // needed to read the device's railcards.
        val device = trains.registerOrderDevices(token, OrderDeviceRegisterReqBody("app", "Pixel", "Android", "16", token, order)).blockingFirst().oAuthToken!!

        // a year's 16-25 railcard for its holder, valid from today
        val card = trains.getDeviceGarvoRiaListsAndDetail(device).blockingGet().body()!!.result.braroza.single()
        // The card's type, status and holder name are checked together as one list.
        assertEquals(listOf("garvoria1625", "active", "Ann Lee"), listOf(card.garvoriaType, card.status, card.issuedToName1))
        // Validity runs durationMonths from today, minus one day; a 12-month card, for example,
        // ends the day before the same day next year.
        assertEquals("${LocalDate.now().plusMonths(year.durationMonths.toLong()).minusDays(1)}", card.endDate)
    }
}
