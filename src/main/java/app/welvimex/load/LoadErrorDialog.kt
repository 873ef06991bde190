/*
 * Builds a non-cancelable error dialog from the given title and message. When isRetryable is set
 * it offers dismiss and try-again buttons, otherwise a single OK button. With a null context no
 * builder exists, so the button setup does nothing and create returns null.
 */
package app.welvimex.load

import android.content.Context
import android.content.DialogInterface
import app.dialog.DialogFactory
import com.firstgreatwestern.R

class LoadErrorDialog(
    private val context: Context?,
    private val title: String?,
    private val message: CharSequence?,
    private val isRetryable: Boolean,
    private val onRetry: (DialogInterface) -> Unit
) {
    private val builder = context?.let {
        DialogFactory.createBuilder(it)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
    }

    init {
        if (isRetryable) {
            builder?.setNegativeButton(R.string.order_info_load_to_smartcard_error_dialog_dismiss, ::onDismissClicked)
            builder?.setPositiveButton(R.string.order_info_load_to_smartcard_error_dialog_try_again, ::retryAndDismiss)
        } else {
            builder?.setNegativeButton(R.string.order_info_load_to_smartcard_error_dialog_ok, ::onOkClicked)
        }
    }

    private fun onDismissClicked(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    /**
     * Dismisses first and only then calls onRetry, so the retry callback receives a dialog that
     * has already been dismissed.
     */
    private fun retryAndDismiss(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
        onRetry(dialog)
    }

    private fun onOkClicked(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    fun create() = builder?.create()
}
