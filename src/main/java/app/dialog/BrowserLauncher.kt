/*
 * Opens a URL through an ACTION_VIEW intent started from the given context, and only logs a
 * message when that context is null.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

class BrowserLauncher {
    fun startBrowser(context: Context?, url: String) {
        if (context  != null ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } else {
            Logger.log("startBrowser failed because context is null.")
        }
    }
}
