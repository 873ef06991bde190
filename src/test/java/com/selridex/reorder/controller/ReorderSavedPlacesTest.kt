/*
 * Fills secure storage with three places, then checks three things: the reorder screen lists them
 * in stored order, a move in its adapter is written back to storage at once, and a fresh screen
 * after Back shows the new order. The first screen is built only to reach its storage manager. The
 * places are stored before the screen under test is built, so that screen finds them when it is
 * created.
 */
package com.selridex.reorder.controller

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.persistence.SavedPlace
import com.selridex.app.persistence.SavedPlaceCategory
import com.selridex.reorder.ui.ReorderAdapter
import com.selridex.start.BackendAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Saved places: stored in the app's secure storage, listed by the reorder screen, and a drag there stored back. */
class ReorderSavedPlacesTest : BackendAppTest() {
    /**
     * Lays the list out at a fixed 1080 by 1920 so the RecyclerView creates its row views; without
     * this layout pass childCount stays zero. Rows with no namePlace text are skipped.
     */
    private fun shownNames(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.reorderList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.namePlace)?.text?.toString() }
    }

    @Test
    fun savedPlacesAreListedAndADragIsStored() {
        val storage = Robolectric.buildActivity(ReorderSavedPlacesActivity::class.java).setup().get().secureStorageManager
        for ((label, category) in listOf("Home" to SavedPlaceCategory.HOME, "Work" to SavedPlaceCategory.WORK, "Gym" to SavedPlaceCategory.GYM)) {
            storage.addSavedPlace(SavedPlace.Builder().label(label).category(category).build())
            Thread.sleep(2) // a place's id is the time it was made
        }

        val screen = Robolectric.buildActivity(ReorderSavedPlacesActivity::class.java).setup().get()
        assertEquals(listOf("Home", "Work", "Gym"), shownNames(screen))

        // dragging Gym one row up
        (screen.findViewById<RecyclerView>(R.id.reorderList).adapter as ReorderAdapter).onItemMove(2, 1)
        // The new order is checked in storage straight away, before Back, so the move itself is
        // what stores it.
        assertEquals(listOf("Home", "Gym", "Work"), storage.savedPlaceList.map { it.label })

        screen.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // A third screen instance reads storage afresh, so the order it shows comes from what was
        // stored, not from the old adapter.
        assertEquals(listOf("Home", "Gym", "Work"), shownNames(Robolectric.buildActivity(ReorderSavedPlacesActivity::class.java).setup().get()))
    }
}
