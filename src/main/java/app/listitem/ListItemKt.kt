/*
 * Builds list rows in Compose from one shared layout, listItem. listItem stacks an optional
 * leading icon, a title with an optional subtitle, an optional trailing slot and an optional
 * divider. The action, chevron, radio and switch variants each call listItem and differ only in
 * their trailing content and where the click handler goes. The enabled flag only picks between the
 * normal and tall row heights.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.firstgreatwestern.R
import app.listitem.ListItemType.ACTION
import app.listitem.ListItemType.ITEM
import app.ui.components.ItemDivider
import app.ui.modifiers.clickableItem
import app.theme.AppTheme

/**
 * When subText is present, the action text gets 22dp of bottom padding. The row centres the padded
 * block, so this lifts the text 11dp above the row's centre line. With type ACTION and a null
 * onClick, neither the row nor the text reacts to taps.
 */
@Composable
fun actionListItem(
    text : String,
    actionText: String,
    modifier : Modifier = Modifier,
    type : ListItemType = ITEM,
    subText: String? = null,
    enabled: Boolean = false,
    iconRes: Int? = null,
    titleColor: Color? = null,
    textStyle: TextStyle = AppTheme.typography.body,
    actionTextColor: Color? = null,
    iconTint: Color? = null,
    showDivider : Boolean = true,
    onClick: (() -> Unit)? = null
) = listItem(
    text = text,
    modifier = modifier,
    subText = subText,
    titleColor = titleColor,
    textStyle = textStyle,
    enabled = enabled,
    iconRes = iconRes,
    iconTint = iconTint,
    // ITEM makes the whole row clickable, ACTION only the action text
    onClick = if(type == ITEM) onClick else null,
    showDivider = showDivider,
    trailing = {
        val actionModifier = Modifier.padding(
            start = AppTheme.spacing.medium,
            bottom = (if (subText == null) 0 else 22).dp
        )
        Text(
            text = actionText,
            modifier = if (onClick != null && type == ACTION) {
                // Because the click modifier comes after the padding, the tap area is the text
                // itself and does not include its padding.
                actionModifier.then(Modifier.clickableItem(onClick))
            } else {
                actionModifier
            },
            color = actionTextColor ?: AppTheme.colors.primary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.action
        )
    }
)

/**
 * Passes onClick straight to listItem, so a given handler makes the whole row the tap target. The
 * title colour and style keep listItem's defaults.
 */
@Composable
fun chevronListItem(
    text : String,
    modifier : Modifier = Modifier,
    subText: String? = null,
    enabled: Boolean = false,
    iconRes: Int? = null,
    iconTint: Color? = null,
    onClick: (() -> Unit)? = null,
    showDivider: Boolean = true
) = listItem(
    text = text,
    modifier = modifier,
    subText = subText,
    enabled = enabled,
    iconRes = iconRes,
    iconTint = iconTint,
    onClick = onClick,
    showDivider = showDivider,
    trailing = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) },
)

/**
 * When onClick is set, clickableItem is placed first in the chain, ahead of the caller's modifier,
 * the background and the horizontal padding. This means the tap area includes that padding.
 */
@Composable
fun listItem(
    text : String,
    modifier : Modifier  = Modifier,
    subText : String? = null,
    titleColor: Color? = null,
    textStyle: TextStyle = AppTheme.typography.body,
    singleLine: Boolean = false,
    enabled : Boolean = false,
    iconRes: Int? = null,
    iconTint: Color? = null,
    onClick: (() -> Unit)? = null,
    showDivider : Boolean = true,
    trailing : @Composable (RowScope.() -> Unit)? = null,
) = Column(
    modifier = modifier
        .background(AppTheme.colors.background)
        .padding(horizontal = AppTheme.spacing.medium)
        .let { if (onClick != null) Modifier.clickableItem(onClick).then(it) else it }
) {
    // The row keeps this fixed height whatever the title and subtitle need, and enabled only
    // decides which dimension is used.
    Row(
        Modifier.height(dimensionResource(if (enabled) R.dimen.list_item_height_tall else R.dimen.list_item_height)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With iconRes null, no icon slot is laid out and the text starts at the padded edge.
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(dimensionResource(R.dimen.list_item_icon_size))
                    .height(dimensionResource(R.dimen.list_item_icon_size)),
                tint = iconTint ?: AppTheme.colors.textPrimary
            )
        }
        // Weight 1f gives this column all the width left after the icon and trailing content, so
        // the trailing slot stays at the end.
        Column(Modifier.weight(1f)){
            // maxLines is 1 only when singleLine is set, so the ellipsis can apply only in that
            // case. None of the wrappers here pass singleLine.
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                style = textStyle.copy(color = titleColor ?: AppTheme.colors.textPrimary)
            )
            subText?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary)
                )
            }
        }
        // Invoked with this Row as receiver, so trailing content can use RowScope modifiers.
        trailing?.invoke(this)
    }
    // The divider sits inside the column's horizontal padding and inside the click area.
    if(showDivider)
    ItemDivider()
}

/**
 * Only the action and chevron rows take the variation's enabled flag and icon. The radio and
 * switch rows are fixed as selected or checked and use enabled true, so they are always tall. No
 * handlers are passed, so no row reacts to taps.
 */
@Composable
fun previewListItem(variation: ListItemVariation) = Column{
    actionListItem(
        text = variation.title(),
        actionText = "Action",
        subText = variation.subText(),
        enabled = variation.enabled(),
        iconRes = variation.iconRes()
    )
    chevronListItem(
        variation.title(),
        subText = variation.subText(),
        enabled = variation.enabled(),
        iconRes = variation.iconRes(),
    )
    radioButtonListItem(
        variation.title(),
        selected = true,
        subText = variation.subText(),
    )
    switchListItem(
        variation.title(),
        checked = true,
        subText = variation.subText(),
    )
}

/**
 * onClick reaches only the RadioButton, never listItem, so the rest of the row is not tappable.
 * The selected and unselected colours are both secondary, so the two states differ only by the
 * inner dot.
 */
@Composable
fun radioButtonListItem(
    text : String,
    modifier: Modifier = Modifier,
    selected : Boolean = false,
    subText: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) = listItem(
    text = text,
    modifier = modifier,
    subText = subText,
    enabled = enabled,
    trailing = {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(start = 16.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.secondary,
                unselectedColor = AppTheme.colors.secondary
            )
        )
    },
)

/**
 * onCheckedChange reaches only the Switch, and the row has no click handler. A checked track uses
 * primary at 26% alpha, and unchecked colours stay at the SwitchDefaults values.
 */
@Composable
fun switchListItem(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    subText: String? = null,
    enabled: Boolean = true,
    onCheckedChange: ((checked: Boolean) -> Unit)? = null
) = listItem(
    text = text,
    modifier = modifier,
    subText = subText,
    enabled = enabled,
    trailing = {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(start = 16.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.primary,
                checkedTrackColor = AppTheme.colors.primary.copy(alpha = 0.26f)
            )
        )
    }
)
