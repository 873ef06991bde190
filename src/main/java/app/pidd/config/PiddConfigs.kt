package app.pidd.config

import app.config.FeatureConfig

/**
 * The disruption board's settings from remote config: whether it is on and how often it polls
 * (the config gives seconds, the poll waits milliseconds). refresh() reads them again.
 */
class PiddConfigs(private val featureConfig: FeatureConfig) {
    private var enabled: Boolean = featureConfig.isPiddEnabled

    var refreshInterval: Long = featureConfig.piddRefreshTime * 1000L
        private set

    fun isPiddEnabled(): Boolean = enabled

    fun refresh() {
        enabled = featureConfig.isPiddEnabled
        refreshInterval = featureConfig.piddRefreshTime * 1000L
    }

    /** The time the board's data is stamped with, in epoch milliseconds. */
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
