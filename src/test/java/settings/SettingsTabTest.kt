package settings

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import com.firstgreatwestern.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selridex.app.model.regions.Region
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.onboarding.controller.OnboardingActivity
import com.selridex.regions.controller.SelectRegionActivity
import com.selridex.start.BackendAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The settings tab, reached through the bottom bar: the chosen region, the region list and the guide. */
class SettingsTabTest : BackendAppTest() {
    private fun find(manager: FragmentManager): SettingsFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? SettingsFragment ?: find(it.childFragmentManager) }

    /** The bottom bar's tab that shows the settings. */
    private fun openSettings(): Pair<BottomBarHostActivity, SettingsFragment> {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val bar = host.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        var settings: SettingsFragment? = null
        for (i in 0 until bar.menu.size()) {
            bar.selectedItemId = bar.menu.getItem(i).itemId
            shadowOf(Looper.getMainLooper()).idle()
            settings = find(host.supportFragmentManager)?.takeIf { it.isVisible } ?: continue
            break
        }
        assertNotNull("no tab shows the settings", settings)
        return host to settings!!
    }

    @Test
    fun theSettingsTabShowsTheRegionAndOpensTheRegionListAndTheGuide() {
        val (host, settings) = openSettings()
        val region = settings.findPreference<Preference>(host.getString(R.string.settings_key_region))!!
        assertEquals(host.getString(R.string.settings_text_no_region_selected), region.summary)

        region.performClick()
        assertEquals(SelectRegionActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        settings.preferences.saveSelectedRegion(Region("Cornwall", "cornwall"))
        settings.onActivityResult(130, Activity.RESULT_OK, null)
        assertEquals("Cornwall", region.summary)

        settings.findPreference<Preference>(host.getString(R.string.settings_key_view_guide))!!.performClick()
        val guide = shadowOf(host).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, guide.component!!.className)
        assertEquals(true, guide.getBooleanExtra("onboarding_invoked_from_settings", false))
    }

    @Test
    fun theSettingsTabOpensTheLocationSettingsAndSavesTheWalkingDistance() {
        val (host, settings) = openSettings()
        settings.findPreference<Preference>(host.getString(R.string.settings_key_location))!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).nextStartedActivity.action)
        settings.findPreference<Preference>(host.getString(R.string.settings_key_distance_840))!!.performClick()
        assertEquals(840, settings.preferences.walkingDistance)
    }
}
