/*
 * Koin definitions for the shared layer's HTTP stack. Each single is created lazily on first
 * request and then shared. The HttpClient pulls config, headers, session tokens, crash logging and
 * JSON conversion from this container. SessionTokens is not defined here, so another loaded module
 * must supply it before the client is first requested.
 */
package di

import app.account.DefaultHeaderProvider
import app.account.HeaderBuilder
import app.account.SessionTokens
import app.account.httpClient
import app.account.jsonConfig
import app.util3.CrashReporter
import cards.CardRepository
import converters.JsonStringConverter
import ef.CrashLogger
import io.ktor.client.HttpClient
import kmm.config.KmmConfig
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Ktor client of the shared layer and what it is built from. The server is the one
 * [KmmConfig] names (by default the API server of ApiConfig); the signed-in user's tokens come
 * from the app's SessionTokens, which the app's own module provides.
 */
object NetworkModules {
    fun networkModule(config: KmmConfig): Module = module {
        single { config }
        single { CardRepository() }
        // Both crash interfaces resolve to the one CardRepository instance registered above.
        single<CrashReporter> { get<CardRepository>() }
        single<CrashLogger> { get<CardRepository>() }
        single<HeaderBuilder> { DefaultHeaderProvider() }
        // The converter's second argument is resolved by Koin from its parameter type.
        single { JsonStringConverter(jsonConfig, get()) }
        single<HttpClient> {
            httpClient(
                kmmConfig = get<KmmConfig>(),
                headerGenerator = get<HeaderBuilder>(),
                authTokenProvider = get<SessionTokens>(),
                crashLogger = get<CrashLogger>(),
                jsonStringConverter = get<JsonStringConverter>(),
            )
        }
    }
}
