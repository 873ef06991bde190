package kmm.config

import app.ticketing.ApiConfig

/** Settings of the shared (Ktor) layer: the API server, the app's identity headers and logging. */
data class KmmConfig @JvmOverloads constructor(
    val appKey: String,
    val appPlatform: String = "ANDROID",
    val versionNumber: String,
    val deepLinkUrl: String,
    val withNetworkLogging: Boolean = false,
    val baseUrl: String = ApiConfig.host,
    val protocol: String = ApiConfig.origin.scheme ?: "https",
    val port: Int = ApiConfig.origin.port.takeIf { it > 0 } ?: 0,
)
