/*
 * Both calls return Unit, so a load's results do not come back through this interface.
 */
package app.wallet2

/** What the wallet screen asks of its presenter: load the wallet, and stop loading it. */
interface WalletContract {
    fun getWallet()

    fun cancel()
}
