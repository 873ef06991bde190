/*
 * Exposes only read-only values: switches as Booleans, refresh times as Longs, buffers and limits
 * as Ints, and one combined string.
 */
package app.config

/** The features of the shared layer that remote config switches and tunes. */
interface FeatureConfig {
    val isWelviDexEnabled: Boolean
    val isPiddEnabled: Boolean
    val piddRefreshTime: Long
    val isFttEnabled: Boolean
    val fttRefreshTime: Long
    val fttDepartureDisplayBuffer: Int
    val fttArrivalDisplayBuffer: Int
    val walletFetchExpiredTicketsLimit: Int
    val welviDexActionsCacheDuration: Long
    val isTealiumEnabled: Boolean
    val previousTicketDateAndUrl: String
}
