/*
 * A base for web screens that show one page. onCreate injects, makes a WebView the whole content,
 * takes the title from the intent, and installs a client that sends link decisions to handleUrl
 * and main-frame load errors to onPageLoadError. configureWebSettings runs before the client is
 * set. Nothing loads in onCreate: a subclass calls loadWebContent when it is ready.
 */
package webview

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.showErrorWithActions
import app.styles.BaseView
import app.ticketing.NetworkHelper
import com.selridex.net.models.UserFriendlyException
import dagger.android.AndroidInjection
import kotlinx.coroutines.CoroutineScope

/**
 * A screen that shows one web page: its address comes in the "EXTRA_URL" extra, its title in
 * "EXTRA_TITLE". Subclasses set up the WebView, take over the links it opens and answer load errors.
 */
abstract class BaseWebViewActivity : AppCompatActivity(), BaseView {

    protected lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidInjection.inject comes before super.onCreate so injected members exist before any
        // restored fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        // Without a title extra, the activity keeps its default title.
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        configureWebSettings(webView.settings)
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the link itself; a null URL is passed on so
            // the subclass can decide.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url?.toString())

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of images or scripts inside the page leave the page itself shown.
                if (request.isForMainFrame) onPageLoadError(error.errorCode)
            }
        }
    }

    /** Loads the page of the "EXTRA_URL" extra; without one, the load fails at once. */
    fun loadWebContent() {
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing URL reports the error code as null, which subclasses can tell apart from real
        // WebViewClient error codes.
        if (url == null) onPageLoadError(null) else webView.loadUrl(url)
    }

    fun showConnectionError() = NetworkHelper.showNoConnectionMessage(webView, this)

    abstract fun configureWebSettings(settings: WebSettings)

    abstract fun onPageLoadError(errorCode: Int?)

    /** True when the link is taken over, false to let the WebView load it. */
    abstract fun handleUrl(url: String?): Boolean

    /**
     * Coroutines launched through BaseView use the lifecycle scope, so they are cancelled when the
     * activity is destroyed.
     */
    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        // Hands off to the shared error dialog; null button titles and callbacks are passed
        // through unchanged.
        showErrorWithActions(this, userFriendlyException, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative)
    }

    companion object {
        /**
         * The intent keys that a caller puts on the launching intent.
         */
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
    }
}
