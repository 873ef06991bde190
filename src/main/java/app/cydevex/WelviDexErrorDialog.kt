/*
 * Maps an error result to an alert dialog. A generic error shows fixed localized texts and a
 * try-again button wired to onLinkRequestFailed, a custom error shows its own title and message
 * with only a close button, and any other result draws nothing.
 */
package app.cydevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R

@Composable
fun WelviDexErrorDialog(dialogState: WelviDexResult, onLinkRequestFailed: () -> Unit,
                          onCloseErrorDialog: () -> Unit) {
    // Re-run on each recomposition, so a change to a non-error state removes the dialog.
    when (dialogState) {
        is WelviDexResult.GenericError -> WelviDexAlertDialog(
            title = stringResource(R.string.dr_error_dialog_title),
            message = stringResource(R.string.dr_error_dialog_message),
            btnTryAgainTitle = stringResource(R.string.dr_error_dialog_try_again),
            btnCloseTitle = stringResource(R.string.dr_error_dialog_try_dismiss),
            onClickTryAgain = onLinkRequestFailed,
            onClickClose = onCloseErrorDialog
        )

        is WelviDexResult.CustomError -> WelviDexAlertDialog(
            title = dialogState.title,
            message = dialogState.message,
            btnCloseTitle = stringResource(R.string.dr_error_dialog_try_dismiss),
            onClickClose = onCloseErrorDialog
        )

        else -> {}
    }
}
