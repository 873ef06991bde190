package app.wallet

/**
 * The outcome of one wallet page fetch. SuccessResult means more pages follow, FinalSuccessResult
 * that the wallet is complete; the cache results carry the stored wallet when the fetch failed.
 */
sealed class FetchResult<out T> {
    data class SuccessResult<T>(val value: T) : FetchResult<T>()
    data class FinalSuccessResult<T>(val value: T) : FetchResult<T>()
    data class AuthErrorResult(val error: Throwable) : FetchResult<Nothing>()
    data class FailureResult(val error: Throwable) : FetchResult<Nothing>()
    data class AuthErrorCacheResult<T>(val value: T, val error: Throwable) : FetchResult<T>()
    data class NetworkErrorCacheResult<T>(val value: T, val error: Throwable) : FetchResult<T>()
}
