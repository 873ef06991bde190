/*
 * Drives the app's browser sign-in inside a Robolectric test. openWebFlow gives the device a
 * browser, walks the bottom bar to the settings screen, and taps the account action and a dialog
 * button. It then replays the host's start-for-result intent into an
 * AuthorizationManagementActivity and fetches the page that activity opened. submit posts that
 * page's form over HTTP and turns the Location redirect into a VIEW intent, which the app's own
 * receiver forwards to the paused management activity before the result goes back to the host.
 * WebFlow carries the host, the recorded request, the controller and the page between the two
 * calls, so openWebFlow must run first.
 */
package com.selridex.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.firstgreatwestern.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selridex.app.App
import com.selridex.main.controller.BottomBarHostActivity
import net.openid.appauth.AuthorizationManagementActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.SettingsFragment

/** The web sign-in of the app (AppAuth) on the backend's pages, begun from the More tab's account icon. */
class WebFlow(val host: BottomBarHostActivity, val started: org.robolectric.shadows.ShadowActivity.IntentForResult,
              val flow: org.robolectric.android.controller.ActivityController<AuthorizationManagementActivity>, val page: Uri)

/**
 * Redirects are not followed, so submit can read the Location header itself and route it through
 * the app's intent filters rather than the HTTP client.
 */
private val http = OkHttpClient.Builder().followRedirects(false).build()

/** From the More tab's account icon (a browser on the device), the dialog's button opens the backend's web page. */
fun openWebFlow(button: Int): WebFlow {
    /**
     * Gives the device a browser: an activity with a package signature and a BROWSABLE VIEW filter
     * for http and https, which is what a lookup for browsers matches.
     */
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
        addActivityIfNotPresent(browser)
        getInternalMutablePackageInfo(browser.packageName).signatures = arrayOf(android.content.pm.Signature("00"))
        addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }
    val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
    online(host)
    val bar = host.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    /**
     * Selects each bottom bar item in turn, idling after each, until a visible SettingsFragment
     * appears; firstNotNullOf throws if no item shows one.
     */
    val more = (0 until bar.menu.size()).firstNotNullOf { i ->
        bar.selectedItemId = bar.menu.getItem(i).itemId
        idle(300)
        fragments(host.supportFragmentManager).filterIsInstance<SettingsFragment>().firstOrNull { it.isVisible }
    }
    /**
     * Clicking the account action view opens a dialog, and the caller's button id, such as
     * R.id.btnLogin, picks which of its buttons starts the sign-in.
     */
    more.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.my_account).actionView!!.performClick()
    idle(300)
    ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    /**
     * The host starts the management activity for a result, and that recorded intent is replayed
     * into a fresh controller; the first activity it starts carries the page URI as its data.
     */
    val started = shadowOf(host).nextStartedActivityForResult
    val flow = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
    val page = shadowOf(flow.get()).nextStartedActivity.data!!
    /**
     * The page is fetched for real and must carry the form value checked below; otherwise the test
     * fails, with the page text as the message.
     */
    val form = http.newCall(Request.Builder().url(page.toString()).build()).execute().use { it.body!!.string() }
    assertTrue(form, form.contains("value=\"gwr-android\""))
    return WebFlow(host, started, flow, page)
}

/** Posts the page's form as the browser would and follows a redirect into the app; false when the page answers with no redirect. */
@Suppress("UNCHECKED_CAST")
fun submit(web: WebFlow, fields: Map<String, String>): Boolean {
    val body = FormBody.Builder().apply {
        // redirect_uri, state and client_id are copied from the page's query into the form ahead
        // of the caller's fields; a page lacking any of them throws on !!.
        for (k in listOf("redirect_uri", "state", "client_id")) add(k, web.page.getQueryParameter(k)!!)
        fields.forEach { (k, v) -> add(k, v) }
    }.build()
    // With no Location header the post counts as rejected, and false is returned before any app
    // state changes.
    val to = http.newCall(Request.Builder().url(web.page.toString()).post(body).build()).execute().use { it.header("Location") } ?: return false
    val view = Intent(Intent.ACTION_VIEW, Uri.parse(to)).addCategory(Intent.CATEGORY_BROWSABLE)
    // The redirect target is resolved through the package manager as a browser would resolve it,
    // and the receiving activity is created with that intent; the intent it starts is then
    // delivered to the paused flow as a new intent.
    val receiver = Robolectric.buildActivity(Activity::class.java).get().packageManager.resolveActivity(view, 0)!!.activityInfo
    val redirect = Robolectric.buildActivity(Class.forName(receiver.name) as Class<Activity>, view).create().get()
    web.flow.pause().newIntent(shadowOf(redirect).nextStartedActivity).resume()
    // The flow's result code and intent go back to the host as the answer to its original request.
    shadowOf(web.host).receiveResult(web.started.intent, shadowOf(web.flow.get()).resultCode, shadowOf(web.flow.get()).resultIntent)
    // Idles for up to 100 rounds until a user auth token exists; true is returned either way once
    // the redirect has been delivered.
    for (i in 0 until 100) if (!App.get().appComponent.baseViewModel().hasUserAuthToken()) idle(50)
    return true
}
