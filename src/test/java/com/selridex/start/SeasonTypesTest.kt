/*
 * Builds the season type picker from the search form through its start launcher, building the
 * activity from the intent the host recorded. It lays out the picker's list and compares the row
 * count with the season_ticket_types array. Clicking the SEASON_MONTHLY row sets it as the
 * result's ticket_season_type extra.
 */
package com.selridex.start

import app.ralbevio.TicketSearchFragment
import com.firstgreatwestern.R
import com.selridex.app.SeasonTicketType
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The tickets tab's season type picker (CytaNiaPresenter): the form opens it only where the config enables the custom
 * season type, which this build's config does not, so the test opens it with its launcher from the form.
 */
class SeasonTypesTest : BackendAppTest() {

    @Test
    fun theSeasonTypePickerListsTheConfiguredTypesAndHandsTheChosenOneBack() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showTickets(false)
        idle()
        SeasonTypesActivity.start(host.shown<TicketSearchFragment>(), 71)
        val picker = Robolectric.buildActivity(SeasonTypesActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // The list is laid out at 1080 by 1920, so every configured row must fit in that height
        // for the count to match.
        val types = findList(picker.window.decorView)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // one row for each season type the config enables, in its order
        val configured = picker.resources.getStringArray(R.array.season_ticket_types).toList()
        assertEquals(configured.size, types.childCount)
        // The row is found by the type's position in the array; a type missing from the array
        // gives index -1 and no row to click.
        types.getChildAt(configured.indexOf("SEASON_MONTHLY")).performClick()
        assertEquals(SeasonTicketType.SEASON_MONTHLY, shadowOf(picker).resultIntent.getSerializableExtra("ticket_season_type"))
    }
}
