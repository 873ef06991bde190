/*
 * Holds one host, an activity or a fragment, and routes every check and request through it; a call
 * made before attach throws. It remembers which permissions it has asked for, so it can tell a
 * permanent refusal from a permission never asked. Location answers become listener callbacks,
 * while storage and media answers reach no callback.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Permission checks and requests for an activity or a fragment. A request from a fragment returns
 * to the fragment's onRequestPermissionsResult, which hands it back here.
 */
class PermissionManagerImpl : PermissionManager {
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var listener: LocationUpdateListener? = null
    /**
     * The set grows with every request and never shrinks; a new instance starts empty and knows
     * nothing of earlier refusals.
     */
    private val requested = mutableSetOf<String>()

    /**
     * Attaching one kind of host clears the other, so only the host attached last is used.
     */
    override fun attach(activity: Activity) {
        this.activity = activity
        this.fragment = null
    }

    override fun attach(fragment: Fragment) {
        this.fragment = fragment
        this.activity = null
    }

    override fun setListener(listener: LocationUpdateListener?) {
        this.listener = listener
    }

    /**
     * A fragment host resolves through requireActivity, which throws if the fragment is detached.
     */
    private fun host(): Activity = activity ?: fragment?.requireActivity()
        ?: throw IllegalStateException("PermissionManager is not attached")

    /**
     * With no arguments, any returns false.
     */
    override fun hasPermissions(vararg permissions: String): Boolean = permissions.any { isGranted(it) }

    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED

    override fun shouldShowRationale(permission: String): Boolean =
        fragment?.shouldShowRequestPermissionRationale(permission)
            ?: ActivityCompat.shouldShowRequestPermissionRationale(host(), permission)

    /**
     * Android also reports no rationale before the first request, so without the requested check a
     * never-asked permission would read as permanently denied.
     */
    override fun isPermanentlyDenied(permission: String): Boolean =
        permission in requested && !isGranted(permission) && !shouldShowRationale(permission)

    private fun request(requestCode: Int, vararg permissions: String) {
        requested += permissions
        val fragment = fragment
        if (fragment != null) {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(*permissions), requestCode)
        } else {
            ActivityCompat.requestPermissions(host(), arrayOf(*permissions), requestCode)
        }
    }

    override fun requestPermissions() =
        request(LOCATION_REQUEST, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun requestStoragePermission() = request(STORAGE_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun requestMediaImagesPermission() = request(MEDIA_REQUEST, Manifest.permission.READ_MEDIA_IMAGES)

    override fun goToAppSettings() {
        val host = host()
        host.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The three request codes keep the three kinds of request apart, and only location answers
        // go on to the listener.
        if (requestCode != LOCATION_REQUEST) return
        // Fine and coarse are asked for together, so coarse alone counts as granted. An empty
        // result, as after a cancelled request, reports denied.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            listener?.onLocationPermissionGranted()
        } else {
            listener?.onLocationPermissionDenied()
        }
    }

    companion object {
        const val LOCATION_REQUEST = 1001
        const val STORAGE_REQUEST = 1002
        const val MEDIA_REQUEST = 1003
    }
}
