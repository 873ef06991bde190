package app.account

import kmm.config.KmmConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultHeaderProvider : HeaderBuilder, KoinComponent {
    private val config: KmmConfig by inject()

    override fun buildHeaders(
        bearer: String?,
        userContext: String?,
        ): Map<String, String> {
        // A null userContext is sent as the literal text "null", because toString is applied to
        // it. The bearer value is not added to these headers.
        return mapOf(
            "user-context" to userContext.toString(),
            "X-App-Key" to config.appKey,
            "Channel" to config.appPlatform,
            "AppVersion" to config.versionNumber,
        )
    }
}
