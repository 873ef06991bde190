/*
 * Both callbacks do nothing by default, so a listener overrides only the one it needs.
 */
package permissions

/** Told whether the user allowed the location permission that a screen asked for. */
interface LocationUpdateListener {
    fun onLocationPermissionGranted() {}
    fun onLocationPermissionDenied() {}
}
