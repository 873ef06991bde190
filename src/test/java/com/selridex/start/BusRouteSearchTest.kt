package com.selridex.start

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.journey.RouteSearchController
import callingpoints.BusCallingPointsFragment
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.main.controller.BottomBarHostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The bus route search. No tab, route or menu of the app opens it (see the README), so the app
 * component's screen is attached on the live tab's host: a line finds its routes from the backend, a line that
 * runs nowhere finds none, and a route picked opens its calling points on the live tab.
 */
class BusRouteSearchTest : BackendAppTest() {

    @Test
    fun aLineFindsItsRoutesAndALineThatRunsNowhereNone() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get().apply { showBookings(false); idle() }
        val view = host.layoutInflater.inflate(R.layout.fragment_bus_services, null)
        App.getInstance().appComponent.busSearchScreen(host, host.shown<RouteSearchController>()).onViewCreated(view, null)
        val field = view.findViewById<EditText>(R.id.searchFieldValueEdit)
        fun search(line: String): List<String> {
            field.setText(line)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle(2000)
            return rows(view).map { it.split("|").filter(String::isNotEmpty).joinToString("|") }
        }
        fun to(stop: String) = host.getString(R.string.bus_services_destination_description, stop)

        // the 72 both ways: to the ends of its two directions in the backend's bus lines
        assertEquals(listOf(host.getString(R.string.bus_services_header), "72|" + to("Clifton Triangle"),
            "72|" + to("Bristol Temple Meads Station"), ""), search("72"))

        search("999")
        val message = view.findViewById<TextView>(R.id.noResultsMessageText)
        assertEquals(listOf(View.GONE, View.VISIBLE, host.getString(R.string.search_no_results)),
            listOf(findList(view)!!.visibility, message.visibility, message.text.toString()))

        search("X39")
        findList(view)!!.getChildAt(2).performClick()
        idle(3000)
        val route = host.shown<BusCallingPointsFragment>().requireArguments()
        assertEquals(listOf("X39", "inbound"), listOf(route.getString("line"), route.getString("direction")))
    }
}
