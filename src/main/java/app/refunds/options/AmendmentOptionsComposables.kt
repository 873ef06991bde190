/*
 * Provides two composable slots for the amendment options screen: a vertical gap for lazy list
 * items, and a row heading that pairs a link label with an external-link icon. They are stored as
 * lambda values, so callers can pass them straight in as item or row content.
 */
package app.refunds.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.firstgreatwestern.R
import app.theme.AppTheme
import db.Styles

object AmendmentOptionsComposables {

    /**
     * Full-width 20dp gap that draws nothing else.
     */
    val heading1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
    }

    /**
     * The weight gives the label all the width the icon leaves, which pushes the icon to the row's
     * end. The icon has no content description, so accessibility services skip it.
     */
    val heading2: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.refunds_content_options_heading_2_button)

        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = Styles.colors.accent,
            style = AppTheme.typography.button.copy(fontWeight = FontWeight.Bold)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_external_link),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = Styles.colors.accent
        )

    }

}
