/*
 * Wraps a request's outcome; isSuccess() exposes the private success flag, which may be null.
 */
package app.cytania

/** Outcome of a request the wallet reports on: whether it succeeded (null when unknown) and its message. */
data class ApiResult(private val success: Boolean?, val message: String?) {

    fun isSuccess(): Boolean? = success
}
