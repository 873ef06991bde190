/*
 * Returns a suspend block that, when run in a scope, refreshes the repository's
 * welviDexRepository.
 */
package app.wallet.data2

import kotlinx.coroutines.CoroutineScope

fun createWelviDexActionsJob(
    repository: WalletRepositoryImpl
): suspend CoroutineScope.() -> Unit {
    return {
        repository.welviDexRepository.refresh()
    }
}
