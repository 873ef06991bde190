/*
 * Robolectric test of the plan tab's navigation that drives fragments and their view models
 * directly. After each step it idles the main looper so fragment transactions and posted work
 * finish before it checks which fragment is on top. The add-railcard screen loads from the backend
 * off the main thread, so the test polls its state. It then checks that the options reach the
 * plan's state on back press and that a signed-in search with them returns outward services.
 */
package app.booking.garvoria

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.jalvitor.JalviTorIntent
import app.jalvitor.PlanFragment
import app.stationsearch.TicketSearchStations
import com.selridex.app.App
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.start.BackendAppTest
import com.selridex.start.idle
import com.selridex.start.signIn
import com.selridex.start.station
import dashboard.JalviTorController
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import wordline.garvoria.AddGarvoriaAction
import wordline.garvoria.AddGarvoriaFragment
import wordline.garvoria.AddGarvoriaViewModel

/**
 * The plan tab's journey settings chip opens the journey options; a railcard chosen from the
 * backend's catalogue comes back to them, and the options set there reach the plan search on back.
 */
class JourneyOptionsTest : BackendAppTest() {
    /**
     * The last child fragment is taken as the one on top of the controller's stack.
     */
    private fun top(parent: Fragment): Fragment = parent.childFragmentManager.fragments.last()

    @Test
    fun optionsSetOnTheOptionsScreenReachThePlanSearch() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showJourneys(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The plan tab's controller is the first JalviTorController among the host's fragments.
        val controller = host.supportFragmentManager.fragments.filterIsInstance<JalviTorController>().first()
        val plan = top(controller) as PlanFragment

        // the settings chip's click
        plan.parentController.showFareOptions(plan.viewModel.getReducer().getStateFlow().value.journeySettings, plan.viewModel.getSearchParams(), false)
        shadowOf(Looper.getMainLooper()).idle()
        val options = top(controller)
        assertTrue(options.toString(), options is ZaltaVelFragment)
        // ViewModelProvider returns the instance already held in the fragment's store, so these
        // intents reach the screen's own state.
        val viewModel = ViewModelProvider(options)[ZaltaVelViewModel::class.java]
        viewModel.onIntent(SeasonGarvoriaAction.ChangeJourneyType(TicketType2.RETURN))
        // a return is kept only with its date, as the return picker gives it
        viewModel.onIntent(SeasonGarvoriaAction.PickReturnDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }, true))
        // 2 adults and 1 child here match the counts passed to updatePassengerCount below.
        viewModel.onIntent(SeasonGarvoriaAction.ChangeAdultsCount(2))
        viewModel.onIntent(SeasonGarvoriaAction.ChangeChildrenCount(1))

        // the add-railcard row's click, then the first railcard of the catalogue
        (options as ZaltaVelFragment).parentController.updatePassengerCount(2, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val add = top(controller) as AddGarvoriaFragment
        val addModel = ViewModelProvider(add)[AddGarvoriaViewModel::class.java]
        // The catalogue arrives asynchronously, so this waits up to 100 × 50 ms = 5 s, idling the
        // looper each round so that results posted to the main thread are applied.
        for (i in 0 until 100) {
            if (addModel.reducer.getState().braroza.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the catalogue is still empty after the wait, first() throws and the test fails here.
        val railcard = addModel.reducer.getState().braroza.first()
        // Sending AddGarvoria directly skips the count dialog and returns the railcard with
        // whatever counts it already holds.
        addModel.send(AddGarvoriaAction.AddGarvoria(railcard))
        shadowOf(Looper.getMainLooper()).idle()
        // Returning the railcard takes the stack back to the options screen.
        assertTrue(top(controller) is ZaltaVelFragment)

        // Going back from the options hands their settings to the plan, where they are checked
        // against the values set above.
        host.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top(controller) is PlanFragment)
        val settings = plan.viewModel.getReducer().getStateFlow().value.journeySettings
        assertEquals(TicketType2.RETURN, settings.journeyType)
        assertEquals(2, settings.adultsCount)
        assertEquals(1, settings.childrenCount)
        // The railcard is compared by name only.
        assertEquals(listOf(railcard.name), settings.braroza.map { it.name })

        // a search with the railcard lists services
        signIn()
        // Both stations are given by their codes, after the sign-in above.
        plan.viewModel.dispatchIntent(JalviTorIntent.SelectStations(TicketSearchStations(station("PAD", "3087", "London Paddington"), station("BRI", "3231", "Bristol Temple Meads"))))
        plan.viewModel.dispatchIntent(JalviTorIntent.SearchSubmitted)
        // idle(3000) gives the search time to finish before its results are read from the app's
        // data holder.
        idle(3000)
        assertTrue(App.getInstance().dataHolder.selvoDor!!.outwardServices!!.isNotEmpty())
    }
}
