/*
 * Names the remote config keys and pairs each with a default value for the features that read
 * them.
 */
package app.config

/**
 * Default values of the remote config keys.
 */
typealias DefaultConfig = Map<String, Any>


class RemoteConfigDefaults {

    companion object {
        /**
         * Key strings shared with RemoteConfigFeatures, which reads each one through
         * KmmRemoteConfigProvider.
         */
        const val TEALIUM_ENABLED = "tealium_enabled"

        const val PIDD_ENABLED = "pidd_enabled"
        const val PIDD_REFRESH_TIME = "pidd_refresh_time"

        const val FTT_ENABLED = "ftt_enabled"
        const val FTT_REFRESH_TIME = "ftt_refresh_time"
        const val FTT_DEPARTURE_DISPLAY_BUFFER = "ftt_item_departure_display_buffer"

        const val FTT_ARRIVAL_DISPLAY_BUFFER = "ftt_item_arrival_display_buffer"

        const val WALLET_FETCH_EXPIRED_TICKETS_LIMIT = "wallet_fetch_expired_tickets_limit"

        const val DELAY_REPAY_ENABLED = "delay_repay_enabled"

        const val DELAY_REPAY_ACTIONS_CACHE_DURATION = "delay_repay_actions_cache_duration"


    }

    // The numbers are in the units RemoteConfigFeatures converts from: refresh times in seconds
    // and the actions cache duration in hours (12 means 43,200,000 ms). The display buffers and
    // the ticket limit pass through unconverted.
    val defaults: DefaultConfig = mapOf(
            TEALIUM_ENABLED to false,
            PIDD_ENABLED to false,
            PIDD_REFRESH_TIME to 120, // In secs
            FTT_ENABLED to false,
            FTT_REFRESH_TIME to 120, // In secs
            FTT_DEPARTURE_DISPLAY_BUFFER to 60,
            FTT_ARRIVAL_DISPLAY_BUFFER to 60,
            WALLET_FETCH_EXPIRED_TICKETS_LIMIT to 140,
            DELAY_REPAY_ENABLED to false,
            DELAY_REPAY_ACTIONS_CACHE_DURATION to 12

    )

}
