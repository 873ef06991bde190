/*
 * The permission contract that screens use: attach a host first, then check or request. Results
 * come back through onRequestPermissionsResult, and location outcomes reach the
 * LocationUpdateListener.
 */
package permissions

import android.app.Activity
import androidx.fragment.app.Fragment

/** Checks and requests runtime permissions for the screen it is attached to. */
interface PermissionManager {
    fun attach(activity: Activity)
    fun attach(fragment: Fragment)
    fun setListener(listener: LocationUpdateListener?)

    /** True when at least one of the permissions is granted. */
    fun hasPermissions(vararg permissions: String): Boolean
    fun isGranted(permission: String): Boolean
    fun shouldShowRationale(permission: String): Boolean

    /** Asked before and refused with "don't ask again": only the app settings can grant it now. */
    fun isPermanentlyDenied(permission: String): Boolean
    /**
     * A permission that has not been refused permanently can still be requested, and this includes
     * one never asked.
     */
    fun canRequestPermission(permission: String): Boolean = !isPermanentlyDenied(permission)

    /** Requests the location permissions. */
    fun requestPermissions()
    /**
     * The same request as requestPermissions, under a name that says what it asks for.
     */
    fun requestLocationPermission() = requestPermissions()
    fun requestStoragePermission()
    fun requestMediaImagesPermission()
    fun goToAppSettings()

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    /**
     * An alias that forwards its arguments unchanged to onRequestPermissionsResult.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)
}
