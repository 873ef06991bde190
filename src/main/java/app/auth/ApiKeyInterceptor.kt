package app.auth

import com.selridex.app.App
import p90.b0_2
import p90.d0_2
import p90.w_2

class ApiKeyInterceptor(private val appKey: String? = null) : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        val request: b0_2 = chain.p()
        val builder: b0_2.a_2 = request.h()
        // A key passed to the constructor overrides the backend key from App for every request.
        val key = if (appKey != null) appKey else App.getBackendApiKey()
        // Adds the key, platform and channel headers to the outgoing request; the original request
        // is left as it was.
        val newRequest: b0_2 = builder
            .a("X-App-Key",key)
            .a("X-App-Platform","Android")
            .a("Channel","ANDROID")
            .b()
        return chain.a(newRequest)
    }
}
