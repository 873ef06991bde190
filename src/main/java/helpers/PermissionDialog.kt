/*
 * Builds and shows the camera refusal dialog at once, and only its buttons vary with denialCount.
 */
package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user that the camera permission was refused. After the second refusal the system no
 * longer asks, so the dialog then offers the app's settings page, where it can be granted.
 */
fun showDialog2(denialCount: Int, context: Context) {
    val builder = AlertDialog.Builder(context)
        .setTitle("Camera permission")
        .setMessage("The camera permission is needed to take a photo of your document.")
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
    // Zero or one refusal shows only Cancel, while two or more add a Settings button.
    if (denialCount >= 2) {
        builder.setPositiveButton("Settings") { dialog, _ ->
            dialog.dismiss()
            // NEW_TASK lets this start from a context that is not an activity. The package URI
            // opens this app's own details page.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
    builder.show()
}
