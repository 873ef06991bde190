package com.selridex.start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import carparknavigation.CarParkSearchParent
import com.firstgreatwestern.R
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.carparking.info.CarParkInfoFragment
import com.selridex.main.tabs.carparking.search.CarParkSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Car parks: the search lists the car parks near the station typed, the one chosen shows
 * its spaces, free spaces and tariffs; a place with no car park near it finds none. Nothing in the
 * app creates the screens (see the README), so the test hosts them as their parent would.
 */
class CarParkTest : BackendAppTest() {

    @Test
    fun theCarParksNearAStationOpenWithTheirTariffsAndAPlaceWithoutOneFindsNone() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        val search = CarParkSearchFragment().apply { arguments = bundleOf("is_modal" to true) }
        search.mParent = object : CarParkSearchParent {
            override fun onCarParkSelected(siteId: Int, carParkName: String) {
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, CarParkInfoFragment().apply {
                    arguments = bundleOf("siteId" to siteId, "carParkName" to carParkName)
                }).commitNow()
            }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        val view = search.requireView()

        view.findViewById<EditText>(R.id.searchEditText).setText("Reading")
        idle(3000)
        assertEquals(listOf("Reading Station South|Reading", "Reading Station North|Reading"), rows(view))
        findList(view)!!.getChildAt(1).performClick()
        idle(2000)
        val info = host.shown<CarParkInfoFragment>().requireView()
        assertEquals(listOf("920", "309"), listOf(R.id.totalSpacesInfoItem, R.id.availableSpaces).map { info.findViewById<View>(it).let { v -> texts(v).last() } })
        assertEquals(listOf("Up to 2 hours|£6.50", "Up to 4 hours|£10.00", "Day|£17.50", "Week|£70.00"), rows(info.findViewById(R.id.tariffView)))

        view.findViewById<EditText>(R.id.searchEditText).setText("Penzance")
        idle(3000)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view.findViewById<TextView>(R.id.messageText).visibility, view.findViewById<View>(R.id.carParkCard).visibility))
    }
}
