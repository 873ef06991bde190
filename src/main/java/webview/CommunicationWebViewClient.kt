/*
 * Routes every page navigation to the presenter, and the presenter's boolean becomes the WebView's
 * answer: true keeps the WebView from loading that URL itself.
 */
package webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.elnetra.WebFormPresenter

/**
 * The web client of the communication-preferences form: every address the page navigates to is
 * handed to the presenter, which reads the form's load and submit markers from it.
 */
class CommunicationWebViewClient(private val presenter: WebFormPresenter) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        presenter.handleUrl(request.url.toString())

    /**
     * Older WebView versions call only this string form, so it goes to the same handler as the
     * request form.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = presenter.handleUrl(url)
}
