/*
 * Either field may be null; link and error are other names for url and failure.
 */
package app.claims

/** The delay-repay website link the backend gave for a claim, or the failure that kept it back. */
data class WelviDexLinkResult(
    val url: String?,
    val failure: Throwable? = null,
) {
    val link: String? get() = url
    val error: Throwable? get() = failure
}
