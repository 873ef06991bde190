/*
 * Three calls over one stored timestamp: save stamps the current time, get reads it, and clear
 * removes it.
 */
package ticket.storage

/** When the wallet was last refreshed from the server, kept across launches. */
interface WalletUpdatedTime {
    /** Epoch millis of the last refresh, -1 when the wallet was never refreshed. */
    fun getUpdatedTime(): Long

    fun clearUpdatedTime()

    /** Records now as the time of the last refresh. */
    fun saveUpdatedTime()
}
