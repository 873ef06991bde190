/*
 * Answers every call with a locally built 401 response that carries a JSON error body and never
 * calls chain.proceed, so no request goes out to the network.
 */
package app.auth

import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType

class CertificateFailureInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Request, protocol, code and message must all be set, or Response.Builder.build throws.
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .message("Unauthorized")
            .body(
                ResponseBody.create(
                    "application/json".toMediaType(),
                    "{\"error\":\"Certificate could not be validated.\"}"
                )
            )
            .code(HTTP_UNAUTHORIZED)
            .build()
    }
}
