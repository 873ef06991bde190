package app.auth

import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import p90.d0_2
import p90.e0_2
import p90.w_2
import p90.x_2

class CertificateFailureInterceptor : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        // No request is sent; every call gets a local 401 response with a JSON error body.
        return d0_2.a_2()
            .b(
                e0_2.e.d(
                    x_2.e.a("application/json"),
                    "{\"error\":\"Certificate could not be validated.\"}"
                )
            )
            .g(HTTP_UNAUTHORIZED)
            .c()
    }
}
