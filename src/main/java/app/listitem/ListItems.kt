/*
 * ActionListItem turns its flags into the arguments of the shared listItem row. The background is
 * applied to the caller's modifier only when showBackgroundColor is set. Under ACTION the row
 * itself gets no click, and the subtitle becomes clickable only when onClick is non-null. The
 * trailing slot always draws the subtitle, end-aligned after a medium start padding, in
 * subtitleColor or else the theme's primary colour, followed by the chevron when asked for. text
 * defaults to the title, and to an empty string for a null title. SwitchListItem passes its
 * arguments to switchListItem unchanged, with the title as the text.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.ui.modifiers.clickableItem

/**
 * Row with a title and a trailing subtitle (its action), optionally a chevron. ITEM makes the whole
 * row clickable, ACTION only the subtitle. An empty subtitle draws the title in blankLabelColor.
 */
@Composable
fun ActionListItem(
    title: String? = "",
    subtitle: String,
    modifier: Modifier = Modifier,
    text: String = title.orEmpty(),
    style: ListItemType = ListItemType.ITEM,
    hasChevron: Boolean = false,
    iconRes: Int? = null,
    iconColor: Color? = null,
    subtitleColor: Color? = null,
    subtitleTextStyle: TextStyle = AppTheme.typography.action,
    blankLabelColor: Color? = null,
    showBackgroundColor: Boolean = false,
    backgroundColor: Color = AppTheme.colors.background,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null
) = listItem(
    text = text,
    modifier = if (showBackgroundColor) modifier.background(backgroundColor) else modifier,
    titleColor = if (subtitle.isEmpty()) blankLabelColor else null,
    iconRes = iconRes,
    iconTint = iconColor,
    onClick = if (style == ListItemType.ITEM) onClick else null,
    showDivider = showDivider,
    trailing = {
        val subtitleModifier = Modifier.padding(start = AppTheme.spacing.medium)
        Text(
            text = subtitle,
            modifier = if (onClick != null && style == ListItemType.ACTION) subtitleModifier.then(Modifier.clickableItem(onClick)) else subtitleModifier,
            color = subtitleColor ?: AppTheme.colors.primary,
            textAlign = TextAlign.End,
            style = subtitleTextStyle
        )
        if (hasChevron) Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
)

/** Row with a trailing switch, titled. */
@Composable
fun SwitchListItem(title: String, modifier: Modifier = Modifier, checked: Boolean, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) =
    switchListItem(text = title, modifier = modifier, checked = checked, enabled = enabled, onCheckedChange = onCheckedChange)

/** One sample row of the list-item preview: its title, optional sub text, tall height and icon. */
class ListItemVariation(private val title: String, private val subText: String? = null, private val enabled: Boolean = false, private val iconRes: Int? = null) {
    // These are plain getters over the constructor values, and nothing in the class changes those
    // values after construction.
    fun title() = title
    fun subText() = subText
    fun enabled() = enabled
    fun iconRes() = iconRes
}
