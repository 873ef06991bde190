/*
 * Answers whether the active network offers internet, and shows a screen's no-connection snackbar,
 * its rooted-device dialog and its system-bar padding. Every instance property and method ends in
 * the one companion check against the context given at construction. Each read asks the
 * connectivity service again, so nothing is cached. The companion functions are static so Java can
 * call them, and both message helpers do nothing while the activity is finishing.
 */
package app.ticketing

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.firstgreatwestern.R
import com.google.android.material.snackbar.Snackbar

/** Tells whether the device is online, and shows the connection messages of the screens. */
class NetworkHelper(private val context: Context) {

    val isNetworkAvailable: Boolean
        get() = isNetworkAvailable(context)

    val isOnline: Boolean
        get() = isNetworkAvailable

    /**
     * JvmName keeps this function apart from the property getter, which already uses the JVM name
     * isNetworkAvailable. checkOnline below does the same for isOnline.
     */
    @JvmName("checkNetworkAvailable")
    fun isNetworkAvailable(): Boolean = isNetworkAvailable

    @JvmName("checkOnline")
    fun isOnline(): Boolean = isNetworkAvailable

    fun isConnected(): Boolean = isNetworkAvailable

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // A missing service, or one of another type, gives false instead of throwing.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            // No active network, or no capabilities for it, also counts as offline.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // INTERNET means the network claims internet access. It is not the validated
            // capability, so a network whose access was never confirmed still counts as online.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        @JvmStatic
        fun showNoConnectionMessage(view: View, activity: Activity) {
            if (!activity.isFinishing) {
                Snackbar.make(view, R.string.network_no_connection, Snackbar.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun showNoConnection(view: View, activity: Activity) = showNoConnectionMessage(view, activity)

        @JvmStatic
        fun showRootedDeviceDialog(view: View, activity: Activity) {
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.network_rooted_device)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        /** Pads the root view by the system bars, so content is not drawn under them. */
        @JvmStatic
        fun applyWindowInsets(view: View, activity: Activity) {
            // Each dispatch overwrites the view's padding with the bar sizes, replacing any
            // padding set in the layout. Returning the insets unconsumed lets the children still
            // see them.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            // Asks for a fresh dispatch, so the listener runs even when insets were delivered
            // before it was set.
            ViewCompat.requestApplyInsets(view)
        }

        @JvmStatic
        fun applyInsets(view: View, activity: Activity) = applyWindowInsets(view, activity)
    }
}
