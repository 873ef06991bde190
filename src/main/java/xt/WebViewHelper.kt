/*
 * Forces a new layout pass and a redraw of the WebView.
 */
package xt

import android.app.Activity
import android.webkit.WebView

/**
 * Display fix for a WebView whose page was loaded from a string: once the page has finished, the
 * view is laid out and drawn again so the loaded content shows (not a blank view), unless its
 * activity is already going away.
 */
object WebViewHelper {

    fun applyFix(webView: WebView, activity: Activity) {
        // Skipped once the activity is finishing or destroyed, leaving the view untouched.
        if (activity.isFinishing || activity.isDestroyed) return
        webView.requestLayout()
        webView.invalidate()
    }
}
