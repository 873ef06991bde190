/*
 * Holds an outcome as either a value or a thrown error.
 */
package app.myaccount.injection

sealed class Result<out V : Any?> {
    data class Success<V>(val value: V) : Result<V>()
    data class Failure(val error: Throwable) : Result<Nothing>()
}
