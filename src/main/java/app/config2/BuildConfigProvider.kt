/*
 * Reads the generated build values once, when the provider is constructed.
 */
package app.config2

import com.selridex.app.model.FlavourName

/**
 * Reads the generated BuildConfig of the app. A build without a flavour name is the primary
 * brand's build (the one the app package and the API configuration name).
 */
class BuildConfigProvider : BuildConfig {
    /**
     * ifEmpty replaces an empty FLAVOR with FlavourName.GREAT_WESTERN_RAILWAY's value; any other
     * FLAVOR passes through unchanged.
     */
    override val flavour: String =
        com.firstgreatwestern.BuildConfig.FLAVOR.ifEmpty { FlavourName.GREAT_WESTERN_RAILWAY.value }
    override val isDebug: Boolean = com.firstgreatwestern.BuildConfig.DEBUG
}
