/*
 * Builds the disruption list presenter from the same module factory methods the app uses and
 * starts it against the backend that BackendAppTest provides. It then polls state() while pumping
 * the main looper, for up to about ten seconds (400 × 25 ms), until loading has finished with
 * content or with an error.
 */
package app.pidd.list

import android.os.Looper
import app.tickets.fttresources.PiddResponseMapper
import app.ui.search.PiddState
import com.selridex.app.App
import com.selridex.start.BackendAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pidd.PiddModule

/** The disruption board: the PIDD list's model, as its subcomponent makes it, over the backend replacement's disruption feed. */
class DisruptionBoardTest : BackendAppTest() {
    @Test
    fun theBoardShowsTheWeeksClosuresAndTodaysNotice() {
        val app = App.get()
        val module = PiddModule(PiddListFragment())
        val board = module.providePiddPresenter(module.getRefreshPiddUseCase(app), module.getPiddUseCase(app),
            PiddResponseMapper(), module.getPiddAnalytics(app))
        board.start()
        var state: PiddState? = null
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            state = board.state().value
            // The loop also stops on an error, so the assertion below prints that state instead of
            // waiting out the timeout.
            if (state != null && !state.isLoading && (state.content != null || state.hasError)) break
            Thread.sleep(25)
        }
        assertFalse(state.toString(), state!!.hasError)
        assertEquals("Travel today", state.useContentfulPidd?.title)
        // Every incident title must begin with "No trains"; the failure message shows the whole
        // list.
        assertTrue(state.incidents.toString(), state.incidents!!.all { it.title.startsWith("No trains") })
    }
}
