package com.selridex.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ticketing.ApiConfig
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.main.controller.BottomBarHostActivity
import java.lang.reflect.Proxy
import java.time.LocalDate
import login.LoginView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@Suppress("UNCHECKED_CAST")
class WalletTest : BackendAppTest() {
    private var token: String? = null

    private fun call(path: String, body: Any?, method: String = "POST"): String =
        OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + path).apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) }).build()).execute().use { it.body!!.string() }

    private fun data(json: String) = Gson().fromJson(json, Map::class.java)["data"] as Map<String, Any?>

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun signInAndBuy(email: String): String {
        call("train/customer/register", mapOf("email" to email, "password" to "secret123"))
        val presenter = App.get().appComponent.loginPresenter()
        val shown = mutableListOf<String>()
        presenter.setView(Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, m, _ ->
            synchronized(shown) { shown += m.name }; null } as LoginView)
        presenter.onLoginClicked(email, "secret123")
        idleUntil { synchronized(shown) { "navigateToHome" in shown } }
        token = data(call("train/customer/login", mapOf("username" to email, "password" to "secret123")))["access-token"] as String
        val found = data(call("Shopping/jalvitor", mapOf("origin-crs" to "PAD", "destination-crs" to "BRI", "journey-type" to "single",
            "adults" to 1, "outward-time" to "${LocalDate.now().plusDays(1)}T10:00:00")))
        val journey = (found["outward"] as List<Map<String, Any?>>)[0]
        val fare = ((journey["single-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>).first { it["fare-type"] == "SDS" }
        val locator = data(call("Booking/createbooking", mapOf("price-id_o" to fare["id"], "leg-solution-id_o" to journey["id"],
            "conversation-token" to found["conversation-token"])))["record-locator"] as String
        val basket = data(call("train/basket", null, "GET"))
        val detail = (basket["basket-details"] as List<Map<String, Any?>>)[0]
        val bus = (detail["basket-optional-items"] as List<Map<String, Any?>>)[0]["additional-option"] as Map<String, Any?>
        println("ADDON " + call("train/basket/addons/" + ((detail["trip"] as Map<String, Any?>)["id"] as Double).toInt(), mapOf("additionalOptionSelections" to listOf(
            mapOf("id" to bus["code"], "directionType" to "O", "state" to "Selected", "numberOfAdults" to 1, "numberOfChildrens" to 0)))))
        println("PURCHASE " + call("train/basket/purchase", mapOf("nonce" to "tok_visa")))
        return locator
    }

    private fun dump(v: View, d: String = "") {
        println(d + v.javaClass.simpleName + " id=" + (if (v.id > 0) v.resources.getResourceEntryName(v.id) else "-") + " vis=" + v.visibility +
            (if (v is android.widget.TextView) " '" + v.text + "'" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }

    private fun frags(fs: List<Fragment>, d: String = "") { for (f in fs) { println(d + f.javaClass.name + " hidden=" + f.isHidden); frags(f.childFragmentManager.fragments, "$d  ") } }

    @Test
    fun explore() {
        val loc = signInAndBuy("wal@example.org")
        println("WALLET " + call("train/ticket/wallet", null, "GET"))
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showTickets(false)
        var list: androidx.recyclerview.widget.RecyclerView? = null
        idleUntil { list = host.findViewById(com.firstgreatwestern.R.id.ticketList); (list?.adapter?.itemCount ?: 0) > 0 }
        frags(host.supportFragmentManager.fragments)
        val l = list!!
        println("ITEMS " + l.adapter?.itemCount)
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); l.layout(0, 0, 1080, 1920)
        dump(l)
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val wf = all(host.supportFragmentManager.fragments).first { it is wallet.WalletFragment }
        val w = wallet.WalletFragment::class.java.getDeclaredField("wallet").apply { isAccessible = true }.get(wf) as com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData?
        val fp = wallet.WalletFragment::class.java.getDeclaredField("ticketMapper").apply { isAccessible = true }.get(wf) as app.config2.FlavourProvider
        println("WF wallet=" + w)
        try { println("MAPPED " + com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket(w!!.attributes!!.tickets!![0], w, fp)) } catch (e: Throwable) { e.printStackTrace() }
        for (i in 0 until l.childCount) {
            l.getChildAt(i).performClick()
            Thread.sleep(1100)
            idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            val next = shadowOf(host).nextStartedActivity
            println("CLICK $i -> " + next + " " + next?.extras?.keySet())
            if (next != null) {
                val a = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
                idleUntil { false }
                frags((a as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments ?: listOf())
                dump(a.window.decorView)
                a.findViewById<View>(com.firstgreatwestern.R.id.primaryButton)?.performClick()
                idleUntil { shadowOf(a).peekNextStartedActivity() != null }
                val n2 = shadowOf(a).nextStartedActivity
                println("NEXT2 " + n2)
                if (n2 != null) {
                    val c = Robolectric.buildActivity(Class.forName(n2.component!!.className) as Class<android.app.Activity>, n2).setup().get()
                    idleUntil { false }
                    dump(c.window.decorView)
                    println("NEXT3 " + shadowOf(c).nextStartedActivity)
                }
            }
        }
    }
}
