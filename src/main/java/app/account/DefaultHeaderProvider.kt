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
        // it. A bearer token, when there is one, is sent as the Authorization header.
        return mapOf(
            "user-context" to userContext.toString(),
            "X-App-Key" to config.appKey,
            "Channel" to config.appPlatform,
            "AppVersion" to config.versionNumber,
        ) + listOfNotNull(bearer?.let { "Authorization" to "Bearer $it" })
    }
}
