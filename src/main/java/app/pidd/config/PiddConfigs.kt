/*
 * Holds the PIDD feature flag and poll interval read from FeatureConfig. The values are captured
 * when the object is built and stay fixed until refresh() re-reads both. Callers therefore see
 * remote config changes only after a refresh.
 */
package app.pidd.config

import app.config.FeatureConfig

/**
 * The disruption board's settings from remote config: whether it is on and how often it polls
 * (FeatureConfig already gives milliseconds, which the poll waits). refresh() reads them again.
 */
class PiddConfigs(private val featureConfig: FeatureConfig) {
    private var enabled: Boolean = featureConfig.isPiddEnabled

    /**
     * The private setter means only refresh() can change this value from outside construction.
     */
    var refreshInterval: Long = featureConfig.piddRefreshTime
        private set

    fun isPiddEnabled(): Boolean = enabled

    fun refresh() {
        enabled = featureConfig.isPiddEnabled
        refreshInterval = featureConfig.piddRefreshTime
    }

    /** The time the board's data is stamped with, in epoch milliseconds. */
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
