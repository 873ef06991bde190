/*
 * Builds a Google Pay PaymentsClient tied to the given activity, with the wallet environment
 * picked by the caller.
 */
package app.payment2

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

object GooglePayClientFactory {

    /**
     * @param environment Options are [WalletConstants.ENVIRONMENT_TEST] and
     * [WalletConstants.ENVIRONMENT_PRODUCTION].
     */
    @JvmStatic
    fun createPaymentsClient(activity: Activity, environment: Int): PaymentsClient {
        // The environment integer is passed through unchecked, so callers must supply one of the
        // two wallet environment constants.
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(environment).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }
}
