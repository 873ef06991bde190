package welvidex.client

import io.ktor.client.HttpClient
import transport.api.TransportApi

class WelviDexClient(
    private val httpClient: HttpClient
) : TransportApi {
    /**
     * The empty companion lets extension functions be declared on it and called through
     * WelviDexClient.
     */
    companion object
}
