/*
 * Drives the new-place flow across two activities in one test: the search screen's result starts
 * the editor, the editor is built from that captured intent, and the labelled place is read back
 * from the extras singleton once Done is pressed. Order matters here, because the builder in the
 * singleton is only read after the editor has finished.
 */
package com.selridex.main.tabs.plan.savedplaces

import android.app.Activity
import android.widget.EditText
import com.firstgreatwestern.R
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.SavedPlaceExtrasSingleton
import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity
import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity
import com.selridex.start.BackendAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A new saved place: the address chosen in the address search goes on to the editor, whose Done hands the labelled place back. */
class AddSavedPlaceTest : BackendAppTest() {
    @Test
    fun aChosenAddressIsLabelledAndHandedBack() {
        val search = Robolectric.buildActivity(SearchSavedPlacesActivity::class.java).setup().get()
        // Hands the search screen a chosen location as if the user had picked it; what the screen
        // does with it is checked through the intent it starts.
        search.returnLocationResult(FirstGroupLocation.fromLatLng("Bristol Temple Meads", 51.449, -2.581))

        val next = shadowOf(search).nextStartedActivity
        assertEquals(SavedPlacesActivity::class.java.name, next.component!!.className)
        // Building the editor from the captured intent gives it the address extras the search
        // screen put there.
        val editor = Robolectric.buildActivity(SavedPlacesActivity::class.java, next).setup().get()
        editor.findViewById<EditText>(R.id.savedPlaceLabelView).setText("Office")
        shadowOf(editor).clickMenuItem(R.id.action_done)

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The place is read from the singleton's builder, not from a result intent; the !! fails
        // the test if Done left no builder.
        val place = SavedPlaceExtrasSingleton.INSTANCE.onActivityResultBuilder!!.build()
        assertEquals("Office", place.label)
        assertEquals("Bristol Temple Meads", place.address!!.title)
    }
}
