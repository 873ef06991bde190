/*
 * Implements WelviDexActions by reading the enabled flag and the cache duration from FeatureConfig
 * and keeping a last-updated timestamp in Settings. saveUpdatedTime stores the provider's current
 * time, getUpdatedTime reads it back and clearUpdatedTime deletes it.
 */
package repay.delay

import app.config.FeatureConfig
import com.russhwolf.settings.Settings
import com.russhwolf.settings.get
import kmm.config.CurrentTimeProvider
import org.koin.core.component.KoinComponent

class WelviDexActionsStore(
    private val kmmRemoteConfig: FeatureConfig,
    private val kmmSettings: Settings,
    private val currentTimeProvider: CurrentTimeProvider
) : WelviDexActions,
    KoinComponent {

    override fun isEnabled() = kmmRemoteConfig.isWelviDexEnabled

    override fun saveUpdatedTime() = kmmSettings.putLong(
        DELAY_REPAY_ACTIONS_UPDATED_TIME_KEY,
        currentTimeProvider.now()
    )

    override fun clearUpdatedTime() = kmmSettings.remove(DELAY_REPAY_ACTIONS_UPDATED_TIME_KEY)

    /**
     * Gives -1 when no time is stored, for example after clearUpdatedTime.
     */
    override fun getUpdatedTime() = kmmSettings.get<Long>(DELAY_REPAY_ACTIONS_UPDATED_TIME_KEY) ?: -1L

    override fun getDelayDuration() = kmmRemoteConfig.welviDexActionsCacheDuration

    companion object {
        const val DELAY_REPAY_ACTIONS_UPDATED_TIME_KEY = "delay_repay_actions_updated_time"
    }
}
