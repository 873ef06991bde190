/*
 * Error-dialog close handler that does nothing, used as the screen actions' default.
 */
package app.welvidex

internal object NoOpOnCloseErrorDialog : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
