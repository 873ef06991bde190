package app.ui.search

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.firstgreatwestern.R

/** The live-departures widget's shared slots: the loading indicator and the retry button. */
object PiddWidget {

    @Composable
    fun showProgressIndicator() {
        CircularProgressIndicator()
    }

    @Composable
    fun showRetryButton(onRetry: () -> Unit) {
        TextButton(onClick = onRetry) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}
