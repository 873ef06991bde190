/*
 * RailCallingPointsController extends it, adding its navigation calls to the retry.
 */
package app.controller

/** The controller behind a screen view with a retry action. */
interface ScreenController {
    fun onRetryClicked()
}
