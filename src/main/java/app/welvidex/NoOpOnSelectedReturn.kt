/*
 * Return-selection handler that does nothing, used as the screen actions' default.
 */
package app.welvidex

internal object NoOpOnSelectedReturn : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
