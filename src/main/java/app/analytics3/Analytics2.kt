/*
 * Two no-argument calls, one per picker tap; the implementer chooses what to record.
 */
package app.analytics3

/** Taps on the change-of-journey pickers. */
interface Analytics2 {
    fun onReasonPickerClicked()
    fun onBrasaRelClicked()
}
