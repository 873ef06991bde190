/*
 * isSupported needs both the NFC feature and an adapter that is switched on, so a missing adapter
 * counts as unsupported; isNetworkAvailable only forwards to NetworkHelper.
 */
package app.ticketing

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter

/** Whether this device can read ITSO smartcards (NFC present and on) and reach the network. */
object ItsoReaderSupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
            NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkHelper.isNetworkAvailable(context)
}
