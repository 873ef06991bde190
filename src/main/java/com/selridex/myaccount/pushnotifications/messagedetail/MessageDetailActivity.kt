/*
 * Shows a message in a web view and hands message loading, link clicks and tracking to an injected
 * presenter. onCreate passes the presenter the message id and the notification flag. The presenter
 * is attached between onStart and onStop and calls back through openInBrowser or openDeepLink. A
 * link caught by handleUrl sets a handled flag that suppresses the error dialog for later load
 * errors. Each onStart clears the flag before reloading content.
 */
package com.selridex.myaccount.pushnotifications.messagedetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.firstgreatwestern.R
import app.dialog.DialogFactory
import javax.inject.Inject
import app.messages.MessageDetailView
import app.messages.MessageLinkPresenter
import webview.BaseWebViewActivity

class MessageDetailActivity: BaseWebViewActivity(), MessageDetailView {

    @Inject
    lateinit var presenter: MessageLinkPresenter
    /**
     * True once a link has been passed to the presenter, and cleared on each onStart.
     */
    private var handled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null when the extra is absent, and that null goes to loadMessage
        // unchanged.
        val id = intent.getStringExtra("message_id")
        val isNotificationMessage = intent.getBooleanExtra("is_notification_message", false)
        presenter.loadMessage(id)
        presenter.onConsentChanged(isNotificationMessage)

    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.trackScreen()
        // Cleared before loading so that errors from this fresh load are reported.
        handled = false
        loadWebContent()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openDeepLink(deepLinkClass: Class<*>, url: String) {
        try {
            // Replaces this activity's own intent. finishAffinity then closes this activity and
            // the activities below it in the same affinity.
            intent = Intent(this, deepLinkClass)
            intent.putExtra("url", url)
            startActivity(intent)
            finishAffinity()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebSettings(settings: WebSettings) {
        settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
    }

    override fun onPageLoadError(errorCode: Int?) {
        if (handled) return
        // A host lookup failure also calls showConnectionError. The dialog below is still shown
        // for every unhandled error, and its OK button finishes the activity.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) showConnectionError()
        DialogFactory.createBuilder(this)
            .setTitle(R.string.error_title)
            .setMessage(R.string.error_message)
            .setPositiveButton(android.R.string.ok, { _, _ ->
                finish()
            })
            .setCancelable(false)
            .show()
    }

    /**
     * A non-null url goes to the presenter and is reported as handled (true). A null url returns
     * false.
     */
    override fun handleUrl(url: String?): Boolean {
        return url?.let {
            presenter.onLinkClicked(url)
            handled = true
            true
        } ?: false
    }

    companion object {

        /**
         * The "message_id" and "is_notification_message" keys must match the ones onCreate reads.
         * The title extra is left out when title is null.
         */
        fun newIntent(context: Context, id: String, url: String, title: String?, isNotificationMessage: Boolean = false): Intent {
            return Intent(context, MessageDetailActivity::class.java).apply {
                putExtra("message_id", id)
                putExtra("EXTRA_URL", url)
                putExtra("is_notification_message", isNotificationMessage)
                title?.let {
                    putExtra("EXTRA_TITLE", it)
                }
            }
        }
    }

}
