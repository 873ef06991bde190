/*
 * Nullable, so callers check it before setCertificatePinner, which takes non-null.
 */
package app.auth

import okhttp3.CertificatePinner

/** The API server's certificate pins, or null when none could be verified. */
interface AuthEndpoint {
    val certificatePinner: CertificatePinner?
}
