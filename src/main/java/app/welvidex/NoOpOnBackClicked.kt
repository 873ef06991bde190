/*
 * Back-click handler that does nothing, used as the screen actions' default.
 */
package app.welvidex

internal object NoOpOnBackClicked : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
