/*
 * Shows a page in a WebView with JavaScript and DOM storage on, taking its address from the "url"
 * intent extra, and drives a spinning loader image from page events. onCreate finds the views and
 * runs configureWebView before the first load, so both clients are already in place for it. The
 * loading flag is set by onPageStarted and cleared by onPageFinished. hideLoaderView will not hide
 * the loader while that flag is true, so progress reaching 100 does not hide it before the page
 * has finished. Cache and form data are cleared at setup, after each finished page and on destroy.
 */
package com.selridex.myaccount

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.firstgreatwestern.R
import app.myaccount.injection.AttributeResourceIds
import com.firstgreatwestern.R.layout as LayoutIds
import com.firstgreatwestern.R.id as ViewIds

class WebActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var loader: ImageView
    /**
     * True from onPageStarted until onPageFinished; hideLoaderView returns early while it is set.
     */
    private var loading: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // Clear cache to start from blank slate
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.clearCache(true)
        webView.clearView()
        webView.clearFormData()

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loading = false
                hideLoaderView()
                view?.clearCache(true)
                view?.clearFormData()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loading = true
                showLoaderView()
            }

            // Returning true takes over navigation: the link is loaded in this same WebView and
            // the loader is shown at once. A null URL is still consumed and loads nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    showLoaderView()
                    view?.loadUrl(it)
                }
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Below 100 the loader is shown. At 100 hideLoaderView runs, but it hides the
                // loader only if onPageFinished has already cleared loading.
                if (newProgress < 100) {
                    showLoaderView()
                } else {
                    hideLoaderView()
                }
            }
        }
    }

    private fun showLoaderView() {
        // Progress callbacks arrive many times, so this guard keeps the spin animation from
        // restarting while the loader is already visible.
        if (loader.visibility == View.VISIBLE) {
            return
        }
        loader.visibility = View.VISIBLE
        val spinAnimation = AnimationUtils.loadAnimation(this, com.firstgreatwestern.R.anim.loader_spin)
        loader.startAnimation(spinAnimation)
    }

    private fun hideLoaderView() {
        if (loading) {
            return
        }
        loader.clearAnimation()
        loader.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the content by the system-bar top and the navigation-bar bottom so the page is not
        // drawn under them; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view!!.setPadding(0, systemBars.top, 0, navigationBarsInsets.bottom)
            view.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorBackground))
            insets
        }
        setContentView(LayoutIds.activityWeb)
        webView = findViewById(ViewIds.webpage)
        loader = findViewById(ViewIds.progressLoader)

        val url = intent.getStringExtra("url")
        // This must follow the findViewById calls, because it reads the lateinit webView and
        // loader. Without a "url" extra nothing is loaded.
        configureWebView()
        url?.let {
            webView.loadUrl(it)
        }
    }

    override fun onDestroy() {
        // Loading is stopped and history and cache are cleared before destroy, and destroy runs
        // before super.onDestroy.
        webView.stopLoading()
        webView.clearHistory()
        webView.clearCache(true)
        webView.destroy()
        super.onDestroy()
    }
}
