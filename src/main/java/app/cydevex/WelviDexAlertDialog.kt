/*
 * Wraps Material 3's AlertDialog. A dismiss request from outside the buttons runs the same
 * onClickClose as the close button.
 */
package app.cydevex

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The error dialog of the WelviDex screens: a title, a message, a close button and, when both a
 * title and an action are given for it, a try-again button.
 */
@Composable
fun WelviDexAlertDialog(
    title: String,
    message: String,
    btnCloseTitle: String,
    onClickClose: () -> Unit,
    btnTryAgainTitle: String? = null,
    onClickTryAgain: (() -> Unit)? = null
) {
    AlertDialog(
        onDismissRequest = onClickClose,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            if (btnTryAgainTitle != null && onClickTryAgain != null) {
                // The condition sits inside the slot, so the confirm slot is always passed but
                // shows nothing when either try-again value is null.
                TextButton(onClick = onClickTryAgain) { Text(btnTryAgainTitle) }
            }
        },
        dismissButton = {
            TextButton(onClick = onClickClose) { Text(btnCloseTitle) }
        }
    )
}
