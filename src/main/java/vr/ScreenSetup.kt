/*
 * Changes only this activity window's brightness, not the system setting.
 */
package vr

import android.app.Activity

/** Sets up a barcode screen: raises the window's brightness to the given level (0..255). */
object ScreenSetup {
    fun setup(brightnessLevel: Int, activity: Activity) {
        val params = activity.window.attributes
        // For example, 128 gives 128/255, about 0.50; 300 is clamped to 255, giving 1.0; -5 is
        // clamped to 0, giving 0.0.
        params.screenBrightness = brightnessLevel.coerceIn(0, 255) / 255f
        // Assigning the attributes back is what applies the change to the window.
        activity.window.attributes = params
    }
}
