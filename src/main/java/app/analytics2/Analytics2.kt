/*
 * Implementers must supply the two attempt calls, both taking an attempt count and an error code.
 * The preferences methods default to Unit, so nothing is sent unless an implementer overrides
 * them.
 */
package app.analytics2

/** Reports how putting a loaded ticket into the wallet went once it took more than one attempt. */
interface Analytics2 {
    fun trackAttempts(attempts: Int, errorCode: String)
    fun trackFailure(attempts: Int, errorCode: String)

    // Communication-preferences events: only the preferences reporter sends them.
    fun onWidgetLoadFailure() = Unit
    fun onLoadFailure() = Unit
    fun onPreferencesSubmitted() = Unit
    fun onSubmitFailure() = Unit
    fun onAuthorisationFailed() = Unit
    fun onDismissedWithoutSubmission() = Unit
    fun onScreenView() = Unit
}
