package settings

import android.os.Looper
import androidx.preference.Preference
import apptentive.com.android.feedback.Apptentive
import com.firstgreatwestern.R
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.start.BackendAppTest
import more.MoreTabContentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Feedback from the settings list: the feedback row engages the feedback SDK's suggestions event. */
class FeedbackTest : BackendAppTest() {
    @Test
    fun theFeedbackRowEngagesTheSuggestionsEvent() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showSettings(false)
        shadowOf(Looper.getMainLooper()).idle()
        val more = host.supportFragmentManager.fragments.filterIsInstance<MoreTabContentFragment>().first()
        val settings = more.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().first()
        Apptentive.engagedEvents.clear()

        settings.findPreference<Preference>(settings.getString(R.string.settings_key_feedback))!!.performClick()

        assertEquals(listOf("TapFeedbackSuggestions"), Apptentive.engagedEvents)
    }
}
