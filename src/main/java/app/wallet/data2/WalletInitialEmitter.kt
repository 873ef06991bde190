/*
 * Emits a single newly constructed default Wallet2 to the given collector.
 */
package app.wallet.data2

import app.cytania.Wallet2
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitInitialWallet(
    collector: FlowCollector<Wallet2>
) {
    collector.emit(Wallet2())
}
