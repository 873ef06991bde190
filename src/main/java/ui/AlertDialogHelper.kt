/*
 * Shows a modal message dialog whose single OK button runs an optional callback and then dismisses
 * the dialog.
 */
package ui

import android.app.AlertDialog
import android.content.Context

object AlertDialogHelper {

    fun showMessage(
        context: Context,
        message: String,
        callback: (() -> Unit)? = null
    ) {
        // Because the dialog is not cancelable, back presses and outside taps do nothing, so OK is
        // the only way to close it.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ ->
                callback?.invoke()
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }
}
