/*
 * Builds large sub-header rows in Compose. Each row can have a checkbox or radio button, a column
 * of title and sub-texts, and a trailing content slot. SubHeaderLarge is the base, and the action,
 * price and two-column variants pass their trailing content in as a RowScope lambda. Checked state
 * is owned by the caller: both the selector and a tap on the row call onCheckedChange with the
 * negated current value. PreviewHeader stacks every variant and shares one saveable state between
 * them.
 */
package app.headers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import db.Styles
import com.firstgreatwestern.R
import wa.ItemSeparator
import za.clickableRow

/**
 * Large sub-header with an action text at the end of the row.
 */
@Composable
fun ActionSubHeaderLarge1Column(
    type: FullTerms? = FullTerms.NONE,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)?,
    text: String,
    subText: String? = null,
    highlighted: Boolean = false,
    actionText: String,
) {
    // The trailing lambda runs in the Row's RowScope, so its align call overrides the row's
    // default vertical centering for the action text only.
    SubHeaderLarge(
        text = text,
        type = type,
        checked = checked,
        onCheckedChange = onCheckedChange,
        subText = subText,
        highlighted = highlighted,
    ) {
        Text(
            // With a sub text the action text stays aligned with the title
            modifier = Modifier
                .align(if (subText != null) Alignment.Top else Alignment.CenterVertically)
                .padding(start = 16.dp),
            text = actionText,
            style = Styles.typography.action.copy(color = Styles.colors.action)
        )
    }
}

/**
 * Convenience helper for a styled android checkbox.
 */
@Composable
fun DrawCheckbox(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Checked and unchecked use the same colour, so the state shows only through the check mark,
    // not the tint.
    val colors = CheckboxDefaults.colors(checkedColor = Styles.colors.checkbox, uncheckedColor = Styles.colors.checkbox)
    // The box is fixed at 22dp square with a 16dp gap before the text. When onCheckedChange is
    // null the box itself takes no taps, but a row built by SubHeaderLarge can still toggle if
    // onClick is set.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.padding(end = 16.dp).height(22.dp).width(22.dp),
        enabled = enabled,
        colors = colors
    )
}


/**
 * Unlike a normal radio button, a click reports the negated state. For example, tapping a selected
 * button calls onCheckedChange(false), so the caller can deselect it.
 */
@Composable
fun DrawRadioButton(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    val colors = RadioButtonDefaults.colors(selectedColor = Styles.colors.accent, unselectedColor = Styles.colors.accent, disabledColor = Styles.colors.textSecondary)
    RadioButton(
        selected = checked,
        onClick = { onCheckedChange?.invoke(!checked) },
        modifier = Modifier.padding(end = 16.dp).height(22.dp).width(22.dp),
        enabled = enabled,
        colors = colors
    )
}


/**
 * Preview sheet showing each sub-header variant built from one DeliveryOption.
 */
@Composable
fun PreviewHeader(
    variation: DeliveryOption
) {
    // The state is seeded once from isSelected() and survives recreation. Later changes to the
    // variation do not reset it. Both the radio and checkbox rows below write to it, so toggling
    // one flips the other.
    var selectedState by rememberSaveable { mutableStateOf(variation.isSelected()) }
    Column {
        SubHeaderLarge(
            text = variation.title,
            textStyle = Styles.typography.title,
        )
        ItemSeparator()
        SubHeaderLarge(
            text = variation.title,
            textStyle = Styles.typography.headline,
        )
        ItemSeparator()
        ActionSubHeaderLarge1Column(
            type = FullTerms.RADIOBUTTON,
            checked = selectedState,
            actionText = "Action",
            onCheckedChange = { selectedState = it },
            text = variation.title,
            subText = variation.subtitle,
            highlighted = variation.isActive(),
        )
        ItemSeparator()
        PaySubHeaderLarge1Column(
            type = FullTerms.CHECKBOX,
            checked = selectedState,
            price = "\u00a316.00",
            onCheckedChange = { selectedState = it },
            text = variation.title,
            subText = variation.subtitle,
            highlighted = variation.isActive(),
        )
        ItemSeparator()
        SubHeaderLarge2Columns(
            textLeft = "Valid from",
            textLeftSub = "Thu, 24 Feb 2021",
            textRight = "Expires",
            textRightSub = "Fri, 27 Mar 2021",
        )
    }
}

/**
 * Large sub-header with a price at the end of the row.
 */
@Composable
fun PaySubHeaderLarge1Column(
    type: FullTerms? = FullTerms.NONE,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)?,
    text: String,
    subText: String? = null,
    highlighted: Boolean = false,
    price: String,
) {
    SubHeaderLarge(
        text = text,
        type = type,
        checked = checked,
        onCheckedChange = onCheckedChange,
        subText = subText,
        highlighted = highlighted,
    ) {
        // The Box overlays its children, so the caption's 19dp top padding is what places it under
        // the price. Bottom alignment with a sub-text lines the block up with the lower line of
        // text.
        Box(
            modifier = Modifier
                .align(if (subText != null) Alignment.Bottom else Alignment.CenterVertically)
                .padding(start = 16.dp)
        ) {
            Text(
                text = price,
                style = Styles.typography.price.copy(color = Styles.colors.accent),
            )
            Text(
                modifier = Modifier.padding(top = 19.dp),
                text = stringResource(R.string.pay_sub_header_caption),
                textAlign = TextAlign.Center,
                style = Styles.typography.priceCaption.copy(color = Styles.colors.textSecondary),
            )
        }
    }
}

/**
 * Returns Modifier for clickable large sub-header.
 */
private fun Modifier.getSubHeaderLargeModifier(
    onCheckedChange: ((Boolean) -> Unit)?,
    onClick: (() -> Unit)?,
    checked: Boolean
): Modifier = composed {
    // The background is applied before the padding, so the padded area is filled too. The bottom
    // padding is a fixed 16dp rather than the style padding used on the other sides.
    var result = this
        .background(Styles.colors.background)
        .padding(
            start = Styles.dimensions.padding,
            top = Styles.dimensions.padding,
            end = Styles.dimensions.padding,
            bottom = 16.dp
        )

    // A row gets click handling only when there is a handler. Otherwise it has no click behaviour
    // at all.
    if (onCheckedChange != null || onClick != null) {
        // The chain starts from a fresh Modifier, so clickableRow sits outside the caller's
        // modifier, background and padding, and the whole padded row is tappable. A tap calls
        // onCheckedChange first, then onClick. With checked=false that is onCheckedChange(true)
        // followed by onClick().
        result = Modifier
            .clickableRow(onClick = { onCheckedChange?.invoke(!checked); onClick?.invoke() })
            .then(result)
    }

    result
}

/**
 * Large sub-header.
 */
@Composable
fun SubHeaderLarge(
    text: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = Styles.typography.title,
    type: FullTerms? = FullTerms.NONE,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    subText: String? = null,
    subTextLine: String? = null,
    highlighted: Boolean = false,
    enabled: Boolean = true,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // Vertical centering is the default. Trailing content can override it per child with align.
    Row(
        modifier = modifier.getSubHeaderLargeModifier(onCheckedChange, onClick, checked),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // checkbox/radiobutton
        when (type) {
            // The selector gets the same callback as the row, so tapping the box or anywhere else
            // on the row produces the same !checked value.
            FullTerms.CHECKBOX -> DrawCheckbox(checked, enabled, onCheckedChange)
            FullTerms.RADIOBUTTON -> DrawRadioButton(checked, enabled, onCheckedChange)
            else -> Unit
        }

        // text; showDivider is passed as the fill flag of the weight
        Column(
            modifier = Modifier.weight(1f, showDivider)
        ) {

            //  title
            if (text != null) {
                // A null title is skipped entirely. Disabling the row greys only this title, not
                // the sub-texts.
                Text(
                    text = text,
                    color = if (enabled) Styles.colors.textPrimary else Styles.colors.textSecondary,
                    style = textStyle,
                )
            }

            // A highlighted row shows its sub-text in the secondary text colour instead of the
            // primary one.
            if (subText != null) {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = subText,
                    style = Styles.typography.body.copy(
                        color = if (highlighted) Styles.colors.textSecondary else Styles.colors.textPrimary
                    )
                )
            }

            // An optional third line in caption style, spaced 4dp below the lines above it.
            if (subTextLine != null) {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = subTextLine,
                    style = Styles.typography.caption.copy(color = Styles.colors.textSecondary)
                )
            }
        }

        // content
        content?.invoke(this)
    }
}

/**
 * Large sub-header with two columns of text.
 */
@Composable
fun SubHeaderLarge2Columns(
    textLeft: String,
    textLeftSub: String? = null,
    textRight: String,
    textRightSub: String? = null
) {
    // No selector is drawn here. The base text column has weight 1f with fill, and the right
    // column below also has weight 1f, so each column gets half of the row's width inside the
    // padding.
    SubHeaderLarge(
        text = textLeft,
        subText = textLeftSub,
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Without a left sub-text, the right title is pushed down 16dp. With one, it starts at
            // the top of the row's vertical layout.
            Text(
                modifier = Modifier.padding(top = if (textLeftSub != null) 0.dp else 16.dp),
                text = textRight,
                style = Styles.typography.title.copy(color = Styles.colors.textPrimary)
            )

            // The right sub-text is optional and uses the same 2dp gap and body style as the base
            // sub-text, but it stays in the primary colour whatever the highlight.
            if (textRightSub != null) {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = textRightSub,
                    style = Styles.typography.body.copy(color = Styles.colors.textPrimary)
                )
            }
        }
    }
}
