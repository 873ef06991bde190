/*
 * Forwards a CustomerDetailRequestData Result to the callback unchanged, with no mapping. invoke
 * just calls emit, so calling either one gives the same effect.
 */
package account.service

import app.api.model.CustomerDetailRequestData
import app.myaccount.injection.Result

internal class PassThroughResponseData(
    private val callback: (Result<CustomerDetailRequestData>) -> Unit,
) : (Result<CustomerDetailRequestData>) -> Unit {

    fun emit(result: Result<CustomerDetailRequestData>) {
        callback.invoke(result)
    }

    override fun invoke(result: Result<CustomerDetailRequestData>) {
        emit(result = result)
    }
}
