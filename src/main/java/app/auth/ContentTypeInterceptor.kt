package app.auth

import p90.d0_2
import p90.w_2

class ContentTypeInterceptor : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        // Sets the Content-Type header to JSON on every request that passes through.
        return chain.a(
            chain.p()
                .h()
                .a("Content-Type", "application/json")
                .b()
        )
    }
}
