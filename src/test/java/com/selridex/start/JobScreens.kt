/*
 * Shared top-level helpers for the screen tests. They run the main looper in real time, find
 * fragments across nested managers and read RecyclerView rows as text after a fixed-width layout.
 * They also mark the network online, make stations, and sign in on the backend through the login
 * presenter. The rest find, click and type into Compose screens by their semantics nodes. Most
 * readers lay out the view first, because rows and Compose layout exist only after measuring.
 */
package com.selridex.start

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ticketing.ApiConfig
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import login.LoginView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Proxy
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Runs the main looper (and its clock) for a while, as the screens' delays and the backend's answers need. */
fun idle(ms: Long = 1500) {
    // A wall-clock deadline. Each pass takes at least 20 ms, so the default 1500 ms gives at most
    // 75 passes, advancing the looper clock by at most 2.25 s.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        // idleFor moves the paused looper clock on and runs delayed tasks that fall due; the sleep
        // gives background threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        Thread.sleep(20)
    }
}

/** Every fragment shown in a fragment manager and in its children. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/**
 * Fragments come parent first, then children, and last() takes the last of type T in that order.
 * It throws NoSuchElementException if there is none, and the cast fails for an activity that is
 * not a FragmentActivity.
 */
inline fun <reified T : Fragment> Activity.shown(): T =
    fragments((this as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<T>().last()

/** The rows of the first list under a view, laid out, each row's texts joined by "|". */
fun rows(view: View): List<String> {
    // A view with no list under it gives no rows.
    val list = findList(view) ?: return emptyList()
    // The height is at most 4000 px, so rows below that are never created or read.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 4000)
    // A row showing 10:05 and Bristol, with an empty visible text last, gives "10:05|Bristol|".
    return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
}

/**
 * A depth-first search that checks the view itself first.
 */
fun findList(v: View): RecyclerView? = when (v) {
    is RecyclerView -> v
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
    else -> null
}

fun texts(v: View): List<String> = when {
    // A hidden or gone view drops its whole subtree.
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The device is online (Robolectric's network has no internet capability). */
fun online(activity: Activity) {
    val cm = activity.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // The capabilities are set on the active network, which the app's connectivity checks read.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/**
 * The crs fills three of the location's fields.
 */
fun station(crs: String, nlc: String, name: String) = FirstGroupLocation(crs, name, crs, crs, nlc, "train-station", true)

/** Registers a customer on the backend and signs in through the app's login presenter. */
fun signIn() {
    val body = """{"email":"pat@example.org","password":"secret123"}""".toRequestBody("application/json".toMediaType())
    // close() discards the reply, so a refused registration, such as an existing account, doesn't
    // stop the sign-in.
    OkHttpClient().newCall(Request.Builder().url(ApiConfig.baseUrl + "train/customer/register").post(body).build()).execute().close()
    val presenter = App.get().appComponent.loginPresenter()
    // The proxy answers every LoginView call with null, so the presenter's view callbacks do
    // nothing.
    presenter.setView(Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, _, _ -> null } as LoginView)
    presenter.onLoginClicked("pat@example.org", "secret123")
    // Polls up to 60 times with idle(50), about 3 s or more. It stops idling once a token exists
    // and doesn't fail if none comes.
    for (i in 0 until 60) if (!App.get().appComponent.baseViewModel().hasUserAuthToken()) idle(50)
}

/**
 * A Compose root is returned without searching inside it.
 */
fun composeRoots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList()

/** The semantics nodes of the Compose screens under a view. */
fun composeNodes(view: View): List<SemanticsNode> {
    // Lists a node before its children, the root included.
    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    return composeRoots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
}

/** The node of a Compose screen under a view that shows a text and is clicked (merged, as a button holds its label). */
fun composeButton(view: View, text: String): SemanticsNode = composeNodes(view)
    .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null }

/** Clicks the node of a Compose screen under a view that shows a text. */
fun clickComposeText(view: View, text: String) {
    // first() throws when no node matches, and !! throws when the click action is null.
    composeButton(view, text).config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types a text into the (first) text field of a Compose screen under a view and lays the screen out with it, as a frame would. */
@OptIn(ExperimentalComposeUiApi::class)
fun typeComposeText(view: View, text: String) {
    // The first node that accepts SetText gets its content replaced by the text.
    composeNodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle(200)
    // After recomposition has run, measureAndLayoutForTest lays out the new content as a frame
    // would.
    composeRoots(view).forEach { it.measureAndLayoutForTest() }
}
