package ticket.storage

import app.config.FeatureConfig

class RemoteConfigAdapter(
    private val kmmRemoteConfig: FeatureConfig
) : RemoteConfigValues {

    /**
     * Each getter passes the config value straight through with no default or range check.
     */
    override fun getRemoteInt(): Int {
        return kmmRemoteConfig.intValue()
    }
    override fun getRemoteBoolean(): Boolean {
        return kmmRemoteConfig.boolValue()
    }
    override fun getRemoteLong(): Long {
        return kmmRemoteConfig.longValue()
    }
    override fun getRemoteIntAlt(): Int {
        return kmmRemoteConfig.intAltValue()
    }

}
