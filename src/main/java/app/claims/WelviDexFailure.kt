/*
 * Exposes the message and code as properties; errorMessage holds the same value as the Exception's
 * message.
 */
package app.claims

/** A delay-repay request the backend refused, with the backend's error code and message. */
class WelviDexFailure(message: String?, code: String?) : Exception(message) {
    val errorMessage: String? = message
    val errorCode: String? = code
}
