package app.auth

import p90.d0_2
import p90.w_2

class AppVersionInterceptor(
    private val appVersion: String,
) : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        // Adds the AppVersion header to each request, then passes it on down the chain.
        return chain.a(
            chain.p()
                .h()
                .a("AppVersion", appVersion)
                .b()
        )
    }
}
