/*
 * Maps a link result to what the error dialog shows; it is @Composable only because stringResource
 * needs a composition. Results other than Failure and Unknown pass through unchanged.
 */
package app.welvidex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cydevex.WelviDexResult
import com.firstgreatwestern.R

/**
 * The error dialog to show for a failed link request: a backend refusal with a message shows that
 * message, any other failure the generic dialog that offers the delay repay website.
 */
@Composable
fun WelviDexResult.asDialogState(): WelviDexResult = when (this) {
    is WelviDexResult.Failure -> errorMessage?.let {
        // A Failure whose errorMessage is null falls through the ?: to GenericError.
        WelviDexResult.CustomError(stringResource(R.string.dr_error_dialog_title), it)
    } ?: WelviDexResult.GenericError
    WelviDexResult.Unknown -> WelviDexResult.GenericError
    else -> this
}
