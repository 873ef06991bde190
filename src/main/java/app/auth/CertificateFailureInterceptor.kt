package app.auth

import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Response as d0_2
import okhttp3.ResponseBody as e0_2
import okhttp3.Interceptor as w_2
import okhttp3.MediaType.Companion.toMediaType

class CertificateFailureInterceptor : w_2 {

    override fun intercept(chain: w_2.Chain): d0_2 {
        // No request is sent; every call gets a local 401 response with a JSON error body.
        return d0_2.Builder()
            .body(
                e0_2.create(
                    "application/json".toMediaType(),
                    "{\"error\":\"Certificate could not be validated.\"}"
                )
            )
            .code(HTTP_UNAUTHORIZED)
            .build()
    }
}
