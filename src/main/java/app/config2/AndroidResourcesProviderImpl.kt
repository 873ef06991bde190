/*
 * Answers two device-state questions: network reachability, via ItsoReaderSupport, and whether NFC
 * is present and switched on.
 */
package app.config2

import android.content.Context
import app.ticketing.ItsoReaderSupport

class AndroidResourcesProviderImpl(private val context: Context) : AndroidResourcesProvider {

    override val isNetworkAvailable: Boolean
        get() = ItsoReaderSupport.isNetworkAvailable(context)

    /**
     * A device with no NFC adapter gives a null adapter, so the safe call and the == true
     * comparison make this return false instead of throwing.
     */
    override fun isNfcAvailable(): Boolean = android.nfc.NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
}
