/*
 * Outward-selection handler that ignores its Boolean flag and does nothing.
 */
package app.welvidex

internal object NoOpOnSelectedOutward : (Boolean) -> Unit {
    override fun invoke(isOutward: Boolean) {
        // no-op
    }
}
