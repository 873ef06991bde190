/*
 * Holds the resource, remote config, flavour and feature flag providers, plus a selection level
 * that starts at NONE. The toc_long_name string is read from resources once, at construction, so
 * resources must already be usable then.
 */
package app.reviewyourorder

import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.config2.RemoteConfigProvider
import app.config4.FeatureFlags
import com.firstgreatwestern.R

class ReviewOrderConfig(
    private val resources: ResourceProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val flavourProvider: FlavourProvider,
    private val configManager: FeatureFlags
) {
    private var state = SelectionLevel.NONE
    private val tocLongName = resources.getString(R.string.toc_long_name)

    companion object

}
