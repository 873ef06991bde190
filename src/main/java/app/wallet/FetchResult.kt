/*
 * A closed set of outcomes. The cache variants carry both the cached value and the error that
 * forced its use. The error-only variants are typed Nothing, so with the out variance they fit any
 * FetchResult<T>.
 */
package app.wallet

/**
 * What a paged wallet fetch hands its subscriber: a page stored with more to come, the last page,
 * the cached wallet after an auth or a network error, or an error with nothing cached.
 */
sealed class FetchResult<out T> {
    data class SuccessResult<T>(val value: T) : FetchResult<T>()
    data class FinalSuccessResult<T>(val value: T) : FetchResult<T>()
    data class AuthErrorCacheResult<T>(val value: T, val error: Throwable) : FetchResult<T>()
    data class NetworkErrorCacheResult<T>(val value: T, val error: Throwable) : FetchResult<T>()
    data class AuthErrorResult(val error: Throwable) : FetchResult<Nothing>()
    data class FailureResult(val error: Throwable) : FetchResult<Nothing>()
}
