/*
 * Shows one alert dialog with the given title and message. The show variant offers a New search
 * button and adds Close when cancelable is set. The showCloseOnly variant offers only Close. The
 * dialog is kept in a field so a repeat call while it is visible does nothing, and dismiss clears
 * that field so the next call builds a new dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class SearchResultDialog(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val cancelable: Boolean,
    private val callback: NewSearchCallback
) {
    private var dialog: AlertDialog? = null
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun show() {
        if (dialog?.isShowing == true) {
            return
        }

        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)

        if (cancelable) {
            builder.setNegativeButton("Close") { dialogInterface: DialogInterface, i: Int ->
                dismiss()
            }
        }

        builder.
        setPositiveButton("New search") { dialogInterface: DialogInterface, i: Int ->
            callback.onNewSearch()
            dismiss()
        }
            .apply {
                dialog = create()
                dialog?.show()
            }
    }

    fun showCloseOnly() {
        if (dialog?.isShowing == true) {
            return
        }

        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)

        // This Close button still calls onNewSearch before it dismisses the dialog.
        builder.setPositiveButton("Close") { dialogInterface: DialogInterface, i: Int ->
            callback.onNewSearch()
            dismiss()
        }
            .apply {
                dialog = create()
                dialog?.show()
            }
    }
}
