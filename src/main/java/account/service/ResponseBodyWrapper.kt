/*
 * Wraps a raw OkHttp ResponseBody in Result.Success for a callback typed with a star projection.
 * The body is not parsed or read here.
 */
package account.service

import app.myaccount.injection.Result
import okhttp3.ResponseBody

internal class ResponseBodyWrapper(
    private val callback: (Result<*>) -> Unit,
) : (ResponseBody) -> Unit {

    fun emitBody(body: ResponseBody) {
        callback.invoke(Result.Success(value = body))
    }

    override fun invoke(body: ResponseBody) {
        emitBody(body = body)
    }
}
