/*
 * Routes a deep link URL either to a bottom-bar tab or to an external viewer, then closes the
 * hosting activity.
 */
package app.navigation4

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.selridex.main.controller.BaseBottomBarHostActivity
import java.util.Locale

class DeepLinkRouter(
    private val activity: AppCompatActivity
) : DeepLinkHandler {
    // link host to tab index
    private val tabRoutes: Map<String, Int> = mapOf(
        "plan" to 0, "info" to 4,
        "tickets" to 1, "settings" to 6,
        "livetimes" to 2
    )
    override fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // deep link was for a Tab
        val host = uri.host?.lowercase(Locale.ENGLISH)
        if (host != null && tabRoutes[host] != null) {
            openTab(tabRoutes[host]!!)
        }
        // deep link is external
        else {
            openExternal(uri)
        }
        // The activity finishes whichever route was taken.
        activity.finish()
    }

    fun openTab(index: Int) = BaseBottomBarHostActivity.startWithTabAnimation(activity, index)

    fun openExternal(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }
}
