/*
 * Starts the info screen with a type extra and checks what the senior type puts on screen: the
 * title text, the senior panel made visible, a link-aware text inside it and the toolbar title.
 * ActivityScenario gives access to the live activity only inside onActivity, so every check runs
 * there, and the use block closes the scenario afterwards.
 */
package com.selridex.myaccount

import android.app.Application
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.firstgreatwestern.R
import garvoria.types.GarvoriaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The garvoria info screen inflates its layout and fills the panel of the type it is started with.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyRaildCardInfoActivityTest {
    @Test
    fun theSeniorPanelIsShownUnderItsTitle() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyRaildCardInfoActivity::class.java)
            .putExtra("type", GarvoriaType.GARVORIA_SENIOR.type)
        ActivityScenario.launch<MyRaildCardInfoActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val title = activity.findViewById<TextView>(R.id.titleText)
                assertEquals("Senior Garvoria", title.text.toString())
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.seniorLayout).visibility)
                // A LinkMovementMethod on senior5 means links in its text respond to taps instead
                // of showing as plain text.
                assertTrue(activity.findViewById<TextView>(R.id.senior5).movementMethod is LinkMovementMethod)
                assertEquals("Information", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
            }
        }
    }
}
