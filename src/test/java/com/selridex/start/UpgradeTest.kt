package com.selridex.start

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.app.model.TicketType
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.feature.upgrade.mvp.UpgradeFragment
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Upgrading a single to first class, as ticket details starts it: the chosen leg's first-class fare
 * is booked and the order goes on to its review.
 */
@Suppress("UNCHECKED_CAST")
class UpgradeTest : BackendAppTest() {

    @Test
    fun aChosenUpgradeIsBookedAndReviewed() {
        val found = Gson().fromJson(OkHttpClient().newCall(Request.Builder().url(System.getProperty("app.backend.origin") + "/Shopping/jalvitor")
            .post(Gson().toJson(mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single", "adults" to 1,
                "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00")).toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }, Map::class.java)["data"] as Map<String, Any?>
        val journey = (found["outward"] as List<Map<String, Any?>>)[0]
        val first = ((journey["single-fares"] as Map<String, Any?>)["first-class"] as List<Map<String, Any?>>).first()
        val fare = UpgradeableFare(journey["departure-time"] as String?, null, false, found["conversation-token"] as String, first["id"] as String)

        val ticketDetails = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpgradeParentActivity.start(ticketDetails, "ORDER", FareClassType.FIRST_CLASS, TicketType.SINGLE, fare, null)
        val upgrade = Robolectric.buildActivity(UpgradeParentActivity::class.java, shadowOf(ticketDetails).nextStartedActivityForResult.intent).setup().get()
        val host = upgrade.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val screen = host.childFragmentManager.fragments.first() as UpgradeFragment

        screen.presenter.onUpgradeSelected(true)
        screen.requireView().findViewById<View>(R.id.btnAction).findViewById<View>(R.id.primaryButton).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.navController.currentDestination?.id == R.id.ReviewYourOrder) break
            Thread.sleep(50)
        }
        assertEquals(R.id.ReviewYourOrder, host.navController.currentDestination?.id)
        // the review gets the booked order
        assertNotNull(host.navController.currentBackStackEntry?.arguments?.get("ticketAndReservationData"))
    }
}
