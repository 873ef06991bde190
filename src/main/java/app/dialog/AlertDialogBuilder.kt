/*
 * Extension on Context that assembles a one-button alert dialog from string resources and a
 * free-text subtitle; the caller decides when to show it.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds (without showing) a dialog of a title, a message with an optional subtitle line under it,
 * and one button that closes the dialog and runs [positiveButtonAction].
 */
fun Context.buildAlertDialog(
    @StringRes titleRes: Int,
    @StringRes messageText: Int,
    subtitle: String,
    @StringRes positiveButtonTextRes: Int,
    positiveButtonAction: () -> Unit
): AlertDialog {
    // A blank subtitle leaves the resource text alone; otherwise it follows after an empty line,
    // e.g. "Delayed" becomes "Delayed\n\nPlatform 2".
    val message = getString(messageText).let { if (subtitle.isBlank()) it else "$it\n\n$subtitle" }
    return DialogFactory.createBuilder(this)
        .setTitle(titleRes)
        .setMessage(message)
        .setPositiveButton(positiveButtonTextRes) { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed first, so the action runs with the dialog already closing.
            positiveButtonAction()
        }
        .create()
}
