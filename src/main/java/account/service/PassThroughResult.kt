/*
 * Hands a PayloadData Result straight to the callback, with no mapping. invoke delegates to emit,
 * so the instance can be used as a function.
 */
package account.service

import responses.PayloadData
import app.myaccount.injection.Result

internal class PassThroughResult(
    private val callback: (Result<PayloadData>) -> Unit,
) : (Result<PayloadData>) -> Unit {

    fun emit(result: Result<PayloadData>) {
        callback.invoke(result)
    }

    override fun invoke(result: Result<PayloadData>) {
        emit(result = result)
    }
}
