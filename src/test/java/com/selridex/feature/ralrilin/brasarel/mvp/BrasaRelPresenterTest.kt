/*
 * Runs the journey-change presenter with every collaborator replaced by a reflective proxy and
 * every Rx scheduler replaced by trampoline, so each intent is fully handled before handleIntent
 * returns. Intents come in the order the screen would send them: submit the order and ticket ids,
 * toggle a leg's date, then continue or switch direction. The view proxy records the method names
 * it receives. The first test also keeps the request handed to startJalviTor and reads the state
 * of the journey store it created itself.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import android.app.Application
import app.analytics5.JourneyDirection.OUTWARD
import app.analytics5.JourneyDirection.RETURN
import app.lorrimex.RalriLinManager
import com.selridex.app.model.JourneyTimeType
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tickets.TicketRepository
import java.lang.reflect.Proxy
import java.util.Calendar

// Changing a single ticket's journey: the outward picker opens once the ticket loads, a new time in
// the past is refused, and a later one starts the search for that leg, leaving at the chosen time.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrasaRelPresenterTest {
    private val shown = mutableListOf<String>()
    private var request: RalriLinRequestWL? = null

    /**
     * When answer gives null, the proxy falls back by return type: false for boolean, 0 for int,
     * the method's own name for String, and null otherwise. Returning null for a primitive would
     * throw NullPointerException on unboxing, so any collaborator can be passed without stubbing
     * all of its methods.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a ?: arrayOf()) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                String::class.java -> m.name
                else -> null
            }
        } as T

    /**
     * A fresh Calendar moved by the given number of days from now; a negative count lies in the
     * past.
     */
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }

    @Test
    fun aPastTimeIsRefusedAndALaterOneStartsTheSearch() {
        val ticket = UnifiedTicket(orderId = "O1", id = "T1", adults = 1,
            outwardService = TicketService(departureTime = "2030-01-01T10:00:00Z", arrivalLocation = "Bristol Temple Meads"))
        // Only getTicket is answered, with a Single that emits at once; all other methods get the
        // defaults.
        val tickets = fake<TicketRepository> { name, _ -> if (name == "getTicket") Single.just(ticket) else null }
        // Every scheduler method returns trampoline, so subscriptions run on the calling thread.
        val schedulers = fake<app.rx.SchedulerProvider> { _, _ -> Schedulers.trampoline() }
        val resources = fake<app.config2.ResourceProvider>()
        val flavour = fake<app.config2.FlavourProvider>()
        val store = JourneyStore(resources, flavour)
        val presenter = BrasaRelPresenter(tickets, fake(), resources, schedulers, flavour, store,
            RalriLinManager(fake(), fake(), schedulers, resources, flavour, fake(), tickets))
        presenter.setView(fake<BrasaRelView> { name, args ->
            shown += name
            // The request is kept so that its leg and time type can be checked afterwards.
            if (name == "startJalviTor") request = args[0] as RalriLinRequestWL
            null
        })

        presenter.handleIntent(JourneyIntent.SubmitIntent("O1", "T1", null))
        presenter.handleIntent(JourneyIntent.ToggleIntent(OUTWARD, daysFromNow(-1), true))
        // Continuing with yesterday's time must produce showErrorDialog and no search.
        presenter.handleIntent(JourneyIntent.ContinueIntent)
        presenter.handleIntent(JourneyIntent.ToggleIntent(OUTWARD, daysFromNow(2), true))
        // Two days ahead is accepted, so this continue starts the search.
        presenter.handleIntent(JourneyIntent.ContinueIntent)

        // The picker is shown only once, and startJalviTor only after the later time was chosen.
        assertEquals(listOf("showOutwardReturnSelection", "showErrorDialog", "startJalviTor"), shown)
        // After loading, the outward destination in the store holds the ticket's outward arrival
        // location.
        assertEquals("Bristol Temple Meads", store.currentState().outwardInformation.destination)
        assertEquals(true, request?.outwardSelected)
        // The search must be for the outward leg, leaving at the chosen time.
        assertEquals(JourneyTimeType.LEAVING, request?.timeType)
    }

    @Test
    fun theReturnPickerOpensOnTheReturnLegsOwnChoice() {
        // Unlike the first test, this ticket also has a return service.
        val ticket = UnifiedTicket(orderId = "O1", id = "T1", adults = 1,
            outwardService = TicketService(departureTime = "2030-01-01T10:00:00Z", arrivalLocation = "Bristol Temple Meads"),
            returnService = TicketService(departureTime = "2030-01-02T10:00:00Z", arrivalLocation = "London Paddington"))
        val tickets = fake<TicketRepository> { name, _ -> if (name == "getTicket") Single.just(ticket) else null }
        val schedulers = fake<app.rx.SchedulerProvider> { _, _ -> Schedulers.trampoline() }
        val resources = fake<app.config2.ResourceProvider>()
        val flavour = fake<app.config2.FlavourProvider>()
        val presenter = BrasaRelPresenter(tickets, fake(), resources, schedulers, flavour, JourneyStore(resources, flavour),
            RalriLinManager(fake(), fake(), schedulers, resources, flavour, fake(), tickets))
        val pickers = mutableListOf<Pair<Any?, Any?>>()
        presenter.setView(fake<BrasaRelView> { name, args ->
            if (name == "showOutwardReturnSelection") pickers += args[0] to args[1]
            null
        })

        presenter.handleIntent(JourneyIntent.SubmitIntent("O1", "T1", null))
        // The outward toggle passes false, while the return picker below must receive true, so the
        // flag shown comes from the return leg and not from the outward choice.
        presenter.handleIntent(JourneyIntent.ToggleIntent(OUTWARD, daysFromNow(2), false))
        presenter.handleIntent(JourneyIntent.DirectionIntent(RETURN))

        // The whole sequence must produce exactly one picker call, for the return direction.
        assertEquals(listOf<Pair<Any?, Any?>>(RETURN to true), pickers)
    }
}
