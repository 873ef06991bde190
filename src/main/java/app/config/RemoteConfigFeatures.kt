/*
 * Implements FeatureConfig by reading each flag and number from KmmRemoteConfigProvider on every
 * property access, so values follow whatever the provider currently holds. Time values are
 * converted to milliseconds, and other numbers pass through unchanged.
 */
package app.config

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RemoteConfigFeatures(private val kmmRemoteConfigProvider: KmmRemoteConfigProvider) : FeatureConfig {
    /**
     * Backed by the delay-repay enabled key.
     */
    override val isWelviDexEnabled: Boolean
        get() = kmmRemoteConfigProvider.booleanForKey(RemoteConfigDefaults.DELAY_REPAY_ENABLED)

    override val isPiddEnabled: Boolean
        get() = kmmRemoteConfigProvider.booleanForKey(RemoteConfigDefaults.PIDD_ENABLED)
    /**
     * Seconds to milliseconds: the default of 120 yields 120,000.
     */
    override val piddRefreshTime: Long
        get() = kmmRemoteConfigProvider.intForKey(RemoteConfigDefaults.PIDD_REFRESH_TIME)
                .toDuration(DurationUnit.SECONDS)
                .inWholeMilliseconds

    override val isFttEnabled: Boolean
        get() = kmmRemoteConfigProvider.booleanForKey(RemoteConfigDefaults.FTT_ENABLED)
    override val fttRefreshTime: Long
        get() = kmmRemoteConfigProvider.intForKey(RemoteConfigDefaults.FTT_REFRESH_TIME)
                .toDuration(DurationUnit.SECONDS)
                .inWholeMilliseconds

    /**
     * Returned as stored, with no unit conversion.
     */
    override val fttDepartureDisplayBuffer: Int
        get() = kmmRemoteConfigProvider.intForKey(RemoteConfigDefaults.FTT_DEPARTURE_DISPLAY_BUFFER)

    override val fttArrivalDisplayBuffer: Int
        get() = kmmRemoteConfigProvider.intForKey(RemoteConfigDefaults.FTT_ARRIVAL_DISPLAY_BUFFER)

    override val walletFetchExpiredTicketsLimit: Int
        get() = kmmRemoteConfigProvider.intForKey(RemoteConfigDefaults.WALLET_FETCH_EXPIRED_TICKETS_LIMIT)

    /**
     * Hours to milliseconds: the default of 12 yields 43,200,000.
     */
    override val welviDexActionsCacheDuration: Long
        get() = kmmRemoteConfigProvider.intForKey(RemoteConfigDefaults.DELAY_REPAY_ACTIONS_CACHE_DURATION)
                .toDuration(DurationUnit.HOURS)
                .inWholeMilliseconds

    override val isTealiumEnabled: Boolean
        get() = kmmRemoteConfigProvider.booleanForKey(RemoteConfigDefaults.TEALIUM_ENABLED)

    /**
     * Reads a literal key that has no entry in RemoteConfigDefaults.
     */
    override val previousTicketDateAndUrl: String
        get() = kmmRemoteConfigProvider.stringForKey("previousTicketDateAndUrl")
}
