package welvidex.client

import io.ktor.client.HttpClient
import transport.api.WelviDexApi

class WelviDexClient(
    private val httpClient: HttpClient
) : WelviDexApi {
    /**
     * The empty companion lets extension functions be declared on it and called through
     * WelviDexClient.
     */
    companion object
}
