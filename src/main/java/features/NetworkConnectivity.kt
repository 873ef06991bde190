/*
 * Gathers three on/off answers from different sources: live device state, a remote-config flag and
 * a resource value fixed per build. Callers depend on the interface, and DeviceNetworkConnectivity
 * is the device-backed version.
 */
package features

import android.content.Context
import com.firstgreatwestern.R
import app.config2.RemoteConfigProvider
import app.ticketing.NetworkHelper

/** Whether the device is online, and whether marketing (consent) and ITSO smartcard features are switched on. */
interface NetworkConnectivity {
    fun isConnected(): Boolean
    fun isMarketingEnabled(): Boolean
    fun isItsoEnabled(): Boolean
}

/** Reads connectivity from the device and the marketing switch from remote config. */
class DeviceNetworkConnectivity(
    private val context: Context,
    private val remoteConfigProvider: RemoteConfigProvider,
) : NetworkConnectivity {
    override fun isConnected(): Boolean = NetworkHelper.isNetworkAvailable(context)

    /**
     * The value is compared with true, so any value but true, null included, reads as off.
     */
    override fun isMarketingEnabled(): Boolean = remoteConfigProvider.isConsentricQuaneTixEnabled == true

    override fun isItsoEnabled(): Boolean = context.resources.getBoolean(R.bool.config_ITSO_enable_direct_fulfilment)
}
