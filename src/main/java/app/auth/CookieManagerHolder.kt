/*
 * Creates the WebView cookie sync manager, then fetches and holds the CookieManager singleton,
 * both once at construction.
 */
package app.auth

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

class CookieManagerHolder(appContext: Context) : CookieHelper {
    private var cookieManager: CookieManager

    init {
        CookieSyncManager.createInstance(appContext)
        cookieManager = CookieManager.getInstance()
    }
}
