/*
 * Opens the bike screen from a fragment in a plain activity, twice over. On the first opening it
 * starts the demo page for result. Clicking the understood button finishes the demo with
 * RESULT_OK. Whatever that click records lasts, so the second opening starts nothing.
 */
package com.selridex.start

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.firstgreatwestern.R
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The first visit to the bike space screen shows its demo page; once understood, it isn't shown again. */
class DemoPageTest : BackendAppTest() {

    /**
     * Starting the screen needs a fragment, so a bare one is committed. The screen is then built
     * from the intent captured on the hosting activity.
     */
    private fun openBikeScreen(): VellaTiaActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val extras = Fragment()
        activity.supportFragmentManager.beginTransaction().add(extras, "extras").commitNow()
        // The fragment called extras here is the one that starts the screen.
        VellaTiaActivity.start(extras, 1, 1, "single", arrayListOf(), arrayListOf(), null, null, 2, 2, 2, 2)
        return Robolectric.buildActivity(VellaTiaActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun theBikeDemoShowsOnceAndReturnsWhenUnderstood() {
        val demoStart = shadowOf(openBikeScreen()).nextStartedActivityForResult
        assertEquals(DemoPageActivity::class.java.name, demoStart.intent.component?.className)

        val demo = Robolectric.buildActivity(DemoPageActivity::class.java, demoStart.intent).setup().get()
        demo.findViewById<View>(R.id.button_ok_i_understand).performClick()
        assertTrue(demo.isFinishing)
        assertEquals(AppCompatActivity.RESULT_OK, shadowOf(demo).resultCode)

        // A fresh screen starts no activity at all once the demo was understood.
        assertNull(shadowOf(openBikeScreen()).nextStartedActivityForResult)
    }
}
