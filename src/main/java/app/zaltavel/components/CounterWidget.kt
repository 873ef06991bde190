/*
 * A stateless counter: it shows the count it is given and only reports count − 1 or count + 1
 * through onCountChange. The caller must store that value and pass it back as count, or the number
 * on screen never changes. Minus is limited by min, while plus has no upper bound and is limited
 * only by the caller's enabled flag.
 */
package app.zaltavel.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.firstgreatwestern.R

object CounterWidget {
    /**
     * Row of – [count] + buttons; minus disabled and muted when count <= min.
     */
    @Composable
    fun counterWidget(
        modifier: Modifier = Modifier,
        count: Int = 0,
        min: Int = 0,
        enabled: Boolean = true,
        onCountChange: (Int) -> Unit = NoOpIntCallback
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The onClick check repeats the enabled rule, so this button never reports a value
            // below min. With count = 1 and min = 1, the button is disabled and a tap does
            // nothing.
            IconButton(
                onClick = {
                    if (count > min) onCountChange(count - 1)
                },
                modifier = Modifier.size(32.dp),
                enabled = count > min
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle_minus_outline),
                    contentDescription = stringResource(R.string.counter_widget_minus_button_content_description),
                    tint = if (count > min) AppTheme.colors.iconPrimary else AppTheme.colors.iconPrimary.copy(alpha = 0.5f)
                )
            }
            Text(
                text = count.toString(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // enabled affects only this button. The minus button depends on count and min alone.
            IconButton(
                onClick = {
                    onCountChange(count + 1)
                },
                modifier = Modifier.size(32.dp),
                enabled = enabled
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle_plus_outline),
                    contentDescription = stringResource(R.string.counter_widget_plus_button_content_description),
                    tint = if (enabled) AppTheme.colors.iconPrimary else AppTheme.colors.iconPrimary.copy(alpha = 0.5f)
                )
            }
        }
    }

    /**
     * The default handler ignores taps, so a counter with no callback stays at its first count.
     */
    private val NoOpIntCallback: (Int) -> Unit = { }
}
