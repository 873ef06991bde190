/*
 * Wraps the link in a view intent and starts it from the fragment, catching only the case where no
 * activity can handle it.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens links that the app's own screens do not handle in the device's browser. */
object ExternalLinks {
    fun openUrl(fragment: Fragment, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // Any exception other than ActivityNotFoundException is not caught and reaches the
            // caller.
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can show the link: the screen stays as it is.
        }
    }
}
