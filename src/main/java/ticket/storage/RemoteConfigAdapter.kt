/*
 * Adapts FeatureConfig to RemoteConfigValues by forwarding each call to one property, with the
 * departure and arrival display buffers serving as the window start and end margins.
 */
package ticket.storage

import app.config.FeatureConfig

class RemoteConfigAdapter(
    private val kmmRemoteConfig: FeatureConfig
) : RemoteConfigValues {

    override fun windowStartMargin(): Int {
        return kmmRemoteConfig.fttDepartureDisplayBuffer
    }
    override fun isFttEnabled(): Boolean {
        return kmmRemoteConfig.isFttEnabled
    }
    override fun getRemoteLong(): Long {
        return kmmRemoteConfig.fttRefreshTime
    }
    override fun windowEndMargin(): Int {
        return kmmRemoteConfig.fttArrivalDisplayBuffer
    }

}
