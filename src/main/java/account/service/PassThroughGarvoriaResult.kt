package account.service

import app.myaccount.injection.Result
import responses.ResultData

/**
 * Forwards a garvoria result to the callback unchanged, with no mapping or side effects.
 */
internal class PassThroughGarvoriaResult(
    private val callback: (Result<ResultData>) -> Unit,
) : (Result<ResultData>) -> Unit {

    fun emit(result: Result<ResultData>) {
        callback(result)
    }

    override fun invoke(result: Result<ResultData>) {
        emit(result = result)
    }
}
