/*
 * Logs an event name under one fixed tag, but only while the feature flag is on.
 */
package app.notifications

import android.app.Application
import app.config.FeatureConfig
import app.remoteconfig.RemoteConfigNotifications
import logging.Logger

/**
 * Sends account events only while remote config enables the marketing-analytics service. No
 * analytics SDK of that service is in the build, so an event goes to the app log (without the
 * e-mail address).
 */
class RemoteConfigNotificationsImpl(
    private val application: Application,
    private val featureConfig: FeatureConfig,
) : RemoteConfigNotifications {

    override fun trackEvent(email: String, eventName: String) {
        // The flag is read again on every call rather than cached here.
        if (!featureConfig.isTealiumEnabled) return
        // The format arguments fill the two %s in order, package name first and then event name,
        // giving lines like "app.pkg: signed_in".
        Logger.tag("MarketingAnalytics").info("%s: %s", application.packageName, eventName)
    }
}
