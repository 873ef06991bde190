/*
 * Answers the account module's flags from three sources. isSignedIn and
 * isNativeRegistrationEnabled forward properties of configManager, isOfflineMode reads a boolean
 * resource, and isPicoEnabled reads the flavour. Each call re-reads its source, so nothing is
 * cached.
 */
package app.di4

import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.myaccount.injection.FeatureFlags
import com.firstgreatwestern.R

class FeatureFlagsImpl(
    private val configManager: app.config4.FeatureFlags,
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider
    ) : FeatureFlags {
    override fun isSignedIn(): Boolean =
        configManager.isNectarEnabled

    override fun isOfflineMode(): Boolean =
        resourceProvider.getBoolean(R.bool.salesforce_notifications_enabled)

    override fun isPicoEnabled(): Boolean {
        return flavourProvider.isPicoFlavour
    }

    override fun isNativeRegistrationEnabled(): Boolean =
        configManager.isNativeRegistrationEnabled
}
