/*
 * Converts a Retrofit response into CustomerDetailRequestData and stamps it with the HTTP status
 * code. A successful response uses its parsed body. A 403 throws UnsupportedLocationError. Any
 * other error status records the request method and URL with the crash reporter, then parses the
 * error body with Gson.
 */
package account.service

import app.api.model.CustomerDetailRequestData
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import retrofit2.Response

internal class ResponseParser(
    private val authRepository: AuthRepository,
) : (Response<CustomerDetailRequestData>) -> CustomerDetailRequestData {
    override fun invoke(response: Response<CustomerDetailRequestData>): CustomerDetailRequestData {
        val request: BaseResponse
        if (response.isSuccessful()) {
            request = response.body()!!
            request.statusCode = response.code()
        } else {
            // a 403 response is reported as an unsupported location
            if (response.code() == 403) {
                throw UnsupportedLocationError()
            }

            val url = "${response.raw().request.method} | ${response.raw().request.url}"
            authRepository.crashReporter.setCustomKey("RequestURL", url)

            val body = response.errorBody()?.string()
            // An empty or absent error body falls back to "{}", so Gson still builds an object
            // instead of failing on blank input.
            request = Gson().fromJson(
                body.takeIf { it?.isNotEmpty() == true } ?: "{}",
                CustomerDetailRequestData::class.java
            )
            // statusCode is set on both paths, so callers can read the HTTP code, such as 500,
            // from the returned object.
            request.statusCode = response.code()
        }
        return request as CustomerDetailRequestData
    }
}
