/*
 * Stores the feature switch, the freshness duration and the last-fetch time. clearCache and
 * resetCache are default methods that only forward to clearUpdatedTime and saveUpdatedTime, so an
 * implementer supplies just the five abstract calls.
 */
package repay.delay

/**
 * The delay-repay actions cache settings: whether the feature is on, how long fetched actions
 * stay fresh, and when they were last fetched (negative when never).
 */
interface WelviDexActions {
    fun isEnabled(): Boolean
    fun saveUpdatedTime()
    fun clearUpdatedTime()
    fun getUpdatedTime(): Long
    fun getDelayDuration(): Long

    /** The cached actions were dropped: nothing counts as fetched any more. */
    fun clearCache() = clearUpdatedTime()

    /** Fresh actions were fetched: the cache counts from now. */
    fun resetCache() = saveUpdatedTime()
}
