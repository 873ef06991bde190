/*
 * Interface that records the user's answer to the location permission prompt.
 */
package app.permissions

/** Analytics of the answer to the location permission prompt. */
interface LocationPermissionAnalytics {
    fun showLocationPermissionPrompt(allowLocation: Boolean)
}
