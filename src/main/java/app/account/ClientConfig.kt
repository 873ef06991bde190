/*
 * Builds the Ktor HttpClient used for backend calls, with the shared logger and jsonConfig defined
 * here. httpClient first assembles one configuration lambda: timeouts, optional network logging,
 * JSON content negotiation, a single retry on 401, and a default request. The default request sets
 * the base URL from KmmConfig and adds headers built by the HeaderBuilder from the SessionTokens.
 * The lambda is then passed to HttpClient, with the given engine when there is one.
 */
package app.account

import ef.CrashLogger
import converters.JsonStringConverter
import logging.Logger as AppLogger
import kmm.config.KmmConfig
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

val logger = object : Logger {
    override fun log(message: String) {
        AppLogger.log("[HttpClient]: $message")
    }
}

/**
 * Unknown keys in responses are ignored, and null properties are left out when encoding. With
 * coercion off, a null or invalid value for a non-null field fails decoding rather than falling
 * back to a default.
 */
val jsonConfig = Json {
    ignoreUnknownKeys = true
    coerceInputValues = false
    explicitNulls = false
    prettyPrint = true
}

fun httpClient(
    kmmConfig: KmmConfig,
    contentType: ContentType? = ContentType.Application.Json,
    headerGenerator: HeaderBuilder,
    authTokenProvider: SessionTokens,
    crashLogger: CrashLogger,
    jsonStringConverter: JsonStringConverter,
    engine: HttpClientEngine? = null,
): HttpClient {
    // With expectSuccess set, any non-2xx response throws. Because redirects are not followed, a
    // 3xx arrives as a RedirectResponseException rather than being chased.
    val config: HttpClientConfig<*>.() -> Unit = {
        expectSuccess = true
        followRedirects = false

        install(HttpTimeout) {
            // Every phase allows 60 seconds, so one request can wait up to a minute.
            requestTimeoutMillis = 60_000L
            connectTimeoutMillis = 60_000L
            socketTimeoutMillis = 60_000L
        }

        if (kmmConfig.withNetworkLogging) {
            install(Logging) {
                level = LogLevel.INFO
                logger = app.account.logger
            }
        }

        install(ContentNegotiation) {
            json(jsonConfig)
        }
        install(HttpRequestRetry) {
            maxRetries = 1
            // Only a 401 is retried, and just once, so a request makes at most two attempts.
            retryIf { _, response ->
                response.status == HttpStatusCode.Unauthorized
            }
            modifyRequest { request ->
                // Retried requests are sent unchanged; the blocking section does no work
                @Suppress("OPT_IN_USAGE", "OPT_IN_USAGE")
                kotlinx.coroutines.runBlocking {
                }

            }
        }
        defaultRequest {
            url {
                protocol = URLProtocol.createOrDefault(kmmConfig.protocol)
                host = kmmConfig.baseUrl
                port = kmmConfig.port
            }

            contentType?.let { contentType(it) }

            // The default request block runs for each request, so the tokens are read at send time
            // and always reflect the current session.
            val webAuth = authTokenProvider.webAuth
            val userContext = authTokenProvider.userContext
            val headers = headerGenerator.buildHeaders(
                webAuth,
                userContext
            )

            headers.forEach { (key, value) ->
                header(key, value)
            }
        }
    }
    // If construction throws, the error is logged and null is kept. The !! below then throws a
    // NullPointerException instead of the original error.
    val client = try {
        when (engine) {
            null -> HttpClient(config)
            else -> HttpClient(engine, config)
        }
    } catch (e: Throwable) {
        AppLogger.error("Error setting up HttpClient", e)
        null
    }
    return client!!
}
