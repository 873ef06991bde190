/*
 * Decides after a failed wallet fetch whether to retry: true means retry, and false means an
 * outcome was already emitted.
 */
package app.wallet.data2

import common.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import wallet.remote.model.WalletResultDto

suspend fun handleFetchRetry(
    collector: FlowCollector<Result<WalletResultDto>>,
    e: Throwable,
    maxRetryAttempts: Long
): Boolean {
    return when (e) {
        is WalletRepositoryImpl.InvalidDirectFulfilmentException -> {
            // The one-second pause happens only on this branch, before either outcome.
            delay(1000)
            // With maxRetryAttempts 0 it retries; with 1 or more it emits the exception's value as
            // Success.
            if (maxRetryAttempts < 1) {
                true // retry
            } else {
                collector.emit(Result.Success(e.value))
                false
            }
        }
        else -> {
            // Any other throwable stops retrying.
            collector.emit(Result.Failure(e))
            false
        }
    }
}
