/*
 * Reads the device's build fields and the app's version name once, when the object is made, so
 * later reads return those same values.
 */
package app.device

import android.content.Context
import android.os.Build

/** What the app reports about the device it runs on. */
class DeviceInfo(context: Context) {
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val osVersion: String = Build.VERSION.RELEASE
    /**
     * PackageInfo.versionName can be null, hence the nullable type.
     */
    val appVersion: String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
