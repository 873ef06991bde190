/*
 * Taps the test bed's components one at a time and checks each answer through the newest toast or
 * a view's visibility, then follows its button into the Compose components screen. Only the latest
 * toast is read, so each tap has to be checked before the next one.
 */
package com.selridex.start

import android.view.View
import android.widget.RadioButton
import com.firstgreatwestern.R
import com.selridex.ComposeComponentsActivity
import com.selridex.Testbed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The component test bed, a screen of the manifest that only a developer opens: its components answer taps. */
class TestbedTest : BackendAppTest() {

    @Test
    fun theTestBedsComponentsAnswerTapsAndItOpensTheComposeComponents() {
        val testbed = Robolectric.buildActivity(Testbed::class.java).setup().get()
        // The activity's view binding gives direct access to each component without searching the
        // layout.
        val b = testbed.binding
        b.listItemThird.findViewById<View>(R.id.loading_frame).performClick()
        assertEquals("Clicked Third", ShadowToast.getTextOfLatestToast())

        b.segmentedControl.findViewById<RadioButton>(R.id.choice_first_class).performClick()
        assertEquals("First Class checked!", ShadowToast.getTextOfLatestToast())
        b.segmentedControl.findViewById<RadioButton>(R.id.choice_standard).performClick()
        assertEquals("Standard checked!", ShadowToast.getTextOfLatestToast())
        // Tapping the choice that is already checked must give a different toast from the first
        // check, so the control tells a repeat from a change.
        b.segmentedControl.findViewById<RadioButton>(R.id.choice_standard).performClick()
        assertEquals("Standard rechecked!", ShadowToast.getTextOfLatestToast())
        // This button answers with the choice currently checked, which is still Standard.
        b.checkedSegmentButton.performClick()
        assertEquals("Standard checked!", ShadowToast.getTextOfLatestToast())

        b.showEmptyListButton.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.contentLayout.visibility, b.emptyListView.visibility))

        b.composeComponentsButton.performClick()
        val next = shadowOf(testbed).nextStartedActivity
        assertEquals(ComposeComponentsActivity::class.java.name, next.component!!.className)
        // Building and starting the activity from the captured intent checks only that the screen
        // opens without throwing.
        Robolectric.buildActivity(ComposeComponentsActivity::class.java, next).setup()
    }
}
