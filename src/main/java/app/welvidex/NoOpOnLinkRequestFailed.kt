/*
 * Link-request failure handler that does nothing, used as the screen actions' default.
 */
package app.welvidex

internal object NoOpOnLinkRequestFailed : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
