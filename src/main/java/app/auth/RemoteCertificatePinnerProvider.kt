/*
 * Builds a certificate pinner lazily from pins in remote config, pinning each one as a sha256 hash
 * for the endpoint's host, and caches it after the first non-null build.
 */
package app.auth

import app.config2.RemoteConfigProvider
import app.ticketing.parseVerifiedData
import java.security.InvalidKeyException
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class RemoteCertificatePinnerProvider(
    private val endpoint: String,
    private val remoteConfigProvider: RemoteConfigProvider
) : AuthEndpoint {

    /**
     * A null result, such as one after InvalidKeyException, is not cached, so the next read builds
     * again.
     */
    override var certificatePinner: CertificatePinner? = null
        private set
        get() =
            field ?: buildCertificatePinner().also { field = it }

    private fun buildCertificatePinner(): CertificatePinner? {
        return try {
            val certsList = parseVerifiedData(remoteConfigProvider.getCertificatePins())
            val host = endpoint.toHttpUrlOrNull()?.host
            val builder = CertificatePinner.Builder()
            certsList
                .map { "sha256/$it" }
                .forEach { if (host != null) builder.add(host, it) }
            builder.build()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            null
        }
    }
}
