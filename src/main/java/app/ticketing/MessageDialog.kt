/*
 * Shows a one-button alert with a title and message supplied by the caller, and tapping OK only
 * dismisses it.
 */
package app.ticketing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

class MessageDialog (
    private val context :Context,
    private val message :String,
    private val headerMessage :String
): Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Builds a new AlertDialog on every call and never calls super.show(), so this Dialog itself
     * stays hidden.
     */
    override fun show() {
        AlertDialog.Builder(context)
            .setTitle(headerMessage)
            .setMessage(message)
            .setPositiveButton("OK",
                { dialog, _ -> dialog.dismiss() }
            )
            .show()
    }
}
