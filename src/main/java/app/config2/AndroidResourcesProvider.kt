/*
 * Implementers give network and NFC state; smartcard loading is derived from both.
 */
package app.config2

/** What the device offers to the ticket screens: network, NFC and smartcard loading. */
interface AndroidResourcesProvider {
    val isNetworkAvailable: Boolean
    fun isNfcAvailable(): Boolean
    /**
     * False if either NFC or the network is missing.
     */
    fun isSmartcardLoadingAvailable(): Boolean = isNfcAvailable() && isNetworkAvailable
}
