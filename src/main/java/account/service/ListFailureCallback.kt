/*
 * Wraps a thrown error as a failure result for a callback that expects a list of int-string-string
 * triples.
 */
package account.service

import app.myaccount.injection.Result

internal class ListFailureCallback(private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit) :
    ((Throwable) -> Unit) {
    override operator fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
