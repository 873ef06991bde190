/*
 * Continue handler that ignores its Boolean and does nothing, used as the default.
 */
package app.welvidex

internal object NoOpOnContinueClicked : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
