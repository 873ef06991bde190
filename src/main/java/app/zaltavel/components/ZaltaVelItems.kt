/*
 * Shared Compose list rows and inputs that read their colours and typography from AppTheme.
 * CounterListItem puts a counter widget in the trailing slot of a divided list row. HeaderText
 * draws a heading. OutlinePromoInputSection keeps its own TextFieldValue so that cursor and
 * selection survive recomposition, and syncs it with the caller's string. PickDateListItem turns a
 * changed flag into a subtitle and its style for an ActionListItem.
 */
package app.zaltavel.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.listitem.ActionListItem
import app.listitem.listItem
import com.firstgreatwestern.R
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

/**
 * quantity is passed to the counter as its count and fieldLimit as its min, so the caller owns the
 * count and must feed each value from onValueChange back in as quantity.
 */
@Composable
fun CounterListItem(
    text: String,
    modifier: Modifier = Modifier,
    quantity: Int = 0,
    fieldLimit: Int = 0,
    enabled: Boolean = true,
    onValueChange: (Int) -> Unit = {}
) {
    listItem(
        modifier = modifier,
        text = text,
        showDivider = true,
        trailing = {
            CounterWidget.counterWidget(
                count = quantity,
                min = fieldLimit,
                enabled = enabled,
                onCountChange = onValueChange
            )
        }
    )
}

/**
 * The default modifier carries the padding, so any modifier a caller passes replaces it and drops
 * the padding.
 */
@Composable
fun HeaderText(value: String, modifier: Modifier = Modifier.padding(start = 24.dp, end = 24.dp,
    bottom = 12.dp)) {
    Text(
        modifier = modifier,
        text = value,
        style = AppTheme.typography.heading.copy(
            color = AppTheme.colors.textPrimary
        )
    )
}

@Composable
fun OutlinePromoInputSection(
    value: String,
    modifier: Modifier = Modifier,
    focusOnLaunch: Boolean = false,
    onFocusListener: (Boolean) -> Unit = {},
    onPromoCodeChanged: (String) -> Unit,
    placeHolderText: String,
    imeAction: ImeAction = ImeAction.Default,
    scrollUp: () -> Unit,
    keyboardActions: KeyboardActions,
) {
    // Remembered without a key, so value seeds it only on first composition; later outside changes
    // reach it through the effect below.
    var tfv by remember {
        mutableStateOf(
            TextFieldValue(text = value)
        )
    }

    // The text comparison skips updates that came from this field's own typing, so the user's
    // selection is not disturbed; only a text that differs, such as one set by the caller, is
    // copied in.
    LaunchedEffect(key1 = value, block = {
        if (value != tfv.text) {
            tfv = tfv.copy(text = value)
        }
    })

    val focusRequester = remember { FocusRequester() }

    // Keyed on the flag, so this runs on first composition and again whenever the flag flips; only
    // a true value moves the cursor and focuses.
    LaunchedEffect(focusOnLaunch, block = {
        if (focusOnLaunch) {
            // Put the cursor at the end of the current text before focusing
            tfv = tfv.copy(selection = TextRange(tfv.text.length))
            // The effect runs after composition, so the focusRequester modifier below is already
            // attached when focus is requested.
            focusRequester.requestFocus()
        }
    })

    val colors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = AppTheme.colors.primary,
        unfocusedBorderColor = AppTheme.colors.primary,
        cursorColor = AppTheme.colors.primary,
        placeholderColor = Color.Gray
    )

    // Local state is updated before the callback so cursor and selection are kept, while the
    // caller only ever receives the plain text.
    OutlinedTextField(
        value = tfv,
        onValueChange = {
            tfv = it
            onPromoCodeChanged(it.text)
        },
        shape = RoundedCornerShape(6.dp),
        colors = colors,
        placeholder = {
            Text(
                placeHolderText
            )
        },
        keyboardActions = keyboardActions,
        singleLine = true,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Fires on every focus change, both gaining and losing focus.
                onFocusListener(it.isFocused)
            },
    )
}

@Composable
fun PickDateListItem(text: String, changed: Boolean = false, color: Color = AppTheme.colors.surface, onClick: () -> Unit = {}) {
    val backgroundColor = color
    // When changed, the subtitle is the edit-journey string in bold; otherwise it is an empty
    // string in the body style.
    val subtitleStyle = if (changed) AppTheme.typography.bodyBold else AppTheme.typography.body
    val value = if (changed) stringResource(R.string.edit_journey_change_text) else ""
    val blankLabelColor = AppTheme.colors.textSecondary
    ActionListItem(
        text = text,
        subtitle = value,
        showBackgroundColor = true,
        backgroundColor = backgroundColor,
        subtitleTextStyle = subtitleStyle,
        blankLabelColor = blankLabelColor,
        onClick = onClick,)
}
