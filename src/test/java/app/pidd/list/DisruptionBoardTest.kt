package app.pidd.list

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tickets.fttresources.PiddResponseMapper
import app.ui.search.PiddState
import com.selridex.app.App
import com.selridex.start.BackendAppTest
import com.selridex.start.composeNodes
import com.selridex.start.composeRoots
import com.selridex.start.idle
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.request
import kotlinx.coroutines.runBlocking
import linkify.LinkifyText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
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
            if (state != null && !state.isLoading && (state.content != null || state.hasError)) break
            Thread.sleep(25)
        }
        assertFalse(state.toString(), state!!.hasError)
        assertEquals("Travel today", state.useContentfulPidd?.title)
        assertTrue(state.incidents.toString(), state.incidents!!.all { it.title.startsWith("No trains") })
    }

    /** The board's feed comes through the shared client, whose requests carry a signed-in user's token. */
    @Test
    fun theFeedRequestOfASignedInUserCarriesTheBearerToken() {
        App.get().appComponent.secureStorageManager().setWebAuth("token1")
        val sent = runBlocking { GlobalContext.get().get<HttpClient>().get("api/v4/passenger-information-during-disruption").request.headers }
        assertEquals("Bearer token1", sent["Authorization"])
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anAddressWithoutSchemeInANoticeOpensAsAWebPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LinkifyText("www.nationalrail.co.uk") }
        idle(300)
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        val at = composeNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text) != null }.boundsInWindow.centerLeft
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + action * 50L, action, at.x + 1, at.y, 0))
        idle(300)
        assertEquals("http://www.nationalrail.co.uk", shadowOf(activity).nextStartedActivity?.dataString)
    }
}
