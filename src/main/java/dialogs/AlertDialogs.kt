package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog.showAlertDialog as showAppAlertDialog

/**
 * An alert with a title and message, an optional positive button that only closes it, and a
 * negative button that closes it and runs negativeAction.
 */
fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    negativeAction: (() -> Unit)? = null,
): AlertDialog = showAppAlertDialog(title = title, message = message, positiveText = positiveButtonText,
    negativeText = negativeButtonText, negativeAction = negativeAction)
