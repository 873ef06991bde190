/*
 * Renders a scrolling refund amendment screen from `AmendmentOptionsState`. Each option in
 * `state.amendmentOptions` becomes one clickable chevron row, and a tap sends that option back
 * through `onOptionClicked`. The list opens with a header and ends with a need-help row. A
 * partial-refund button may sit between them. The composables keep no state of their own apart
 * from remembered interaction sources, and every action is handed to caller-supplied callbacks.
 */
package app.refunds.options

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.headers.SubHeaderLarge
import app.listitem.chevronListItem
import app.net.backend.AmendmentOption
import app.theme.AppTheme
import db.Styles
import app.theme2.RailAppTheme
import com.firstgreatwestern.R
import app.refunds.options.AmendmentOptionsState

//region Item
@Composable
fun AmendmentOption(
    onOptionClicked: (AmendmentOption) -> Unit,
    amendmentOption: AmendmentOption
) {
    // Remembering the interaction source keeps the same instance across recompositions, so the
    // ripple tracks presses on this row consistently; each option row gets its own.
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(bounded = true)

    // The whole row is clickable, and the click passes this exact `AmendmentOption` to the
    // callback, leaving the caller to decide what the choice does.
    chevronListItem(text = amendmentOption.title,
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple,
            onClick = { onOptionClicked(amendmentOption) }
        ))
}

/**
 * Items are laid out in a fixed order: header, one row per option, the optional partial-refund
 * row, a spacer, then the need-help row.
 */
@Composable
fun AmendmentOptionsScreen(
    state: AmendmentOptionsState,
    isRalriLin: Boolean = true,
    showBody: Boolean = false,
    onOptionClicked: (AmendmentOption) -> Unit,
    onVisitSupportClicked: (() -> Unit)? = null,
    onGoToHelpPageClicked: () -> Unit
) {
    // The early return comes before the theme and list are built, so an empty option list shows
    // nothing at all, not even the need-help row.
    val amendmentOptions = state.amendmentOptions
    // Nothing is drawn until there are options to show
    if (amendmentOptions.isEmpty()) {
        return
    }

    RailAppTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Styles.colors.background)
        ) {
            item {
                // isRalriLin picks the heading and whether the body text is shown. When it
                // is false, the body string is still resolved but passed as null.
                val title = stringResource(
                    id = if (isRalriLin) R.string.refunds_content_options_heading_1 else R.string.change_of_journey_reason_header_title
                )
                val body = stringResource(id = R.string.refunds_content_options_body_1)
                SubHeaderLarge(
                    text = title,
                    subText = if (isRalriLin) body else null
                )
            }

            // One lazy item is created per option, in list order. No key is given, so items are
            // identified by their position in the list.
            items(amendmentOptions) { amendmentOption ->
                AmendmentOption(onOptionClicked, amendmentOption)
            }

            // The partial-refund row needs both flags. For example, `showBody = true` with a null
            // `onVisitSupportClicked` shows no row.
            if (showBody) {
                if (onVisitSupportClicked != null) {
                    item {
                        DrawPartialRefund(onVisitSupportClicked = onVisitSupportClicked)
                    }
                }
            }
            item { Spacer(modifier = Modifier.height(0.dp)) }
            // The need-help row is always last and appears whenever at least one option exists.
            item { DrawNeedHelp(onGoToHelpPageClicked = onGoToHelpPageClicked) }
        }
    }
}

/**
 * A label sits at the start of the row and a clickable link group is pushed to the end; the
 * `modifier` parameter applies only to the outer row.
 */
@Composable
fun DrawNeedHelp(onGoToHelpPageClicked: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Styles.dimensions.padding,
                end = Styles.dimensions.padding,
                bottom = 20.dp
            )
    ) {
        Text(
            text = stringResource(R.string.refunds_content_options_heading_3),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTheme.typography.subtitle
        )
        Spacer(Modifier.width(8.dp))

        // The link group has its own interaction source, separate from the option rows, so its
        // press ripple is independent.
        val interactionSource = remember { MutableInteractionSource() }
        val ripple = ripple()

        // `fillMaxSize` takes the width left after the label and the 8dp spacer, and
        // `Arrangement.End` right-aligns the link there. Because `padding` comes before
        // `clickable`, the padded margin is not part of the tap area.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple,
                    onClick = { onGoToHelpPageClicked() }
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.refunds_content_options_heading_3_body),
                color = Styles.colors.textSecondary,
                style = AppTheme.typography.body
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.refunds_content_options_heading_3_body_link),
                color = Styles.colors.action,
                style = AppTheme.typography.body.copy(
                    textDecoration = TextDecoration.Underline
                )
            )
            // A null content description marks the icon as decorative, so accessibility services
            // read only the link text.
            Icon(
                painter = painterResource(R.drawable.ic_external_link),
                contentDescription = null,
                modifier = Modifier.padding(start = 2.dp),
                tint = Styles.colors.accent
            )
        }
    }
}

/**
 * The heading and the button each take `weight(1f)`, so they split the width equally after the
 * side padding and the 8dp spacer.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawPartialRefund(
    onVisitSupportClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Styles.dimensions.padding,
                top = 36.dp,
                end = Styles.dimensions.padding
            )
    ) {
        Text(
            text = stringResource(R.string.refunds_content_options_heading_2),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp),
            style = AppTheme.typography.subtitle
        )
        Spacer(Modifier.width(8.dp))
        // The ripple configuration is provided only inside this block, so only this button's
        // press feedback uses the need-help ripple colour.
        CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = AppTheme.colors.needHelpRippleColor)) {
            // The button's click calls `onVisitSupportClicked` directly. The transparent
            // background and 2dp accent border give it an outlined look over the list background.
            OutlinedButton(
                onClick = { onVisitSupportClicked() },
                modifier = Modifier.weight(1f),
                border = BorderStroke(2.dp, Styles.colors.accent),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
            ) {
                Text(text = "")
            }
        }
    }
}
//endregion
