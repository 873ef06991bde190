/*
 * Shows a screen where the user types a free-text reason for a refund or a journey change, and
 * lets them continue only once the text is acceptable. ReasonDetailComposable holds the state: the
 * field value, a count label, a minimum-length flag and a validity flag. All of these start from
 * reasonDescription and are updated together in the field's change callback. DrawReasonEditText
 * draws the field and sends each edit back through onValueChange. The continue button passes the
 * current text out through onContinueClicked.
 */
package app.refund.selvodor

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loadstate.LoadState
import app.loadstate.PrimaryButton
import app.loadstate.fullWidthButton
import com.firstgreatwestern.R
import db.Styles
import app.headers.SubHeaderLarge
import java.util.Locale
import app.theme2.RailAppTheme

/**
 * matches() must cover the whole string, so the leading and trailing ".*" let one listed character
 * anywhere count. Because "." does not match a line break by default, isReasonValid removes "\n"
 * before matching.
 */
private val specialCharRegex = Regex(".*([\$%@*#<&]).*")

/**
 * Holds no text state of its own: the caller supplies the value and receives every edit. refund
 * picks the placeholder, and a false isValid draws the field in its error style.
 */
@Composable
private fun DrawReasonEditText(
    refund: Boolean,
    reasonText: TextFieldValue,
    isValid: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Remembered so the same requester survives recomposition; the modifier chain below attaches
    // it to the field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = reasonText,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(horizontal = Styles.dimensions.padding)
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(136.dp)
            .focusRequester(focusRequester),
        textStyle = Styles.typography.body.copy(color = Styles.colors.textPrimary),
        placeholder = {
            Text(
                text = stringResource(
                    if (refund) R.string.refunds_content_reason_placeholder
                    else R.string.change_of_journey_reason_detail_placeholder
                ),
                style = Styles.typography.body.copy(color = Styles.colors.textSecondary),
            )
        },
        isError = !isValid,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        maxLines = 6,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Styles.colors.textPrimary,
            backgroundColor = Styles.colors.background,
            cursorColor = Styles.colors.accent,
            focusedBorderColor = Styles.colors.textSecondary,
            unfocusedBorderColor = Styles.colors.textSecondary,
        ),
    )
    // The Unit key runs this once, when the field enters composition, so the field takes focus on
    // arrival and not on every recomposition; nothing needs undoing on dispose.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { }
    }
}

@Composable
fun ReasonDetailComposable(
    reasonDescription: String,
    refund: Boolean = true,
    onContinueClicked: (String) -> Unit,
) {
    // The length limits come from integer resources, so they are not fixed in code.
    val maxCharCount = integerResource(R.integer.refund_reason_char_count_max)
    val minCharCount = integerResource(R.integer.refund_reason_char_count_min)
    // The selection is placed at the end of the starting text, so for "Late" it is TextRange(4)
    // and typing continues after the last character. remember has no key, so a later change to
    // reasonDescription does not reset the field.
    var reasonText by remember {
        mutableStateOf(TextFieldValue(reasonDescription, TextRange(reasonDescription.length)))
    }
    var charCountLabel by remember { mutableStateOf("${reasonDescription.length}/$maxCharCount") }
    var hasMinLength by remember { mutableStateOf(reasonDescription.length >= minCharCount) }
    // Seeded from the starting text, so a prefilled reason with a disallowed character shows the
    // error at once.
    var isValid by remember { mutableStateOf(isReasonValid(reasonDescription)) }

    RailAppTheme {
        LazyColumn(
            modifier = Modifier
                .background(Styles.colors.background)
                .fillMaxHeight()
                .fillMaxWidth()
                .scrollable(rememberScrollState(), Orientation.Vertical),
        ) {
            item {
                val heading = stringResource(
                    if (refund) R.string.refunds_content_reason_detail_heading
                    else R.string.change_of_journey_reason_detail_heading
                )
                val explanation = stringResource(R.string.refunds_content_reason_detail_explain)
                // The explanation line appears only in refund mode.
                SubHeaderLarge(heading, subText = if (refund) explanation else null)
            }
            item {
                DrawReasonEditText(refund, reasonText, isValid) {
                    // Input longer than the maximum is rejected and the previous value kept
                    reasonText = if (it.text.length > maxCharCount) reasonText else it
                    // Validity and the label are computed from reasonText after the length check,
                    // so they always describe the text actually kept.
                    isValid = isReasonValid(reasonText.text)
                    charCountLabel = "${reasonText.text.length}/$maxCharCount"
                    // Taken together, the two checks keep hasMinLength equal to length >=
                    // minCharCount. If the minimum were 10, deleting from 10 characters down to 9
                    // would turn it false.
                    if (!hasMinLength && reasonText.text.length >= minCharCount) {
                        hasMinLength = true
                    }
                    if (hasMinLength && reasonText.text.length < minCharCount) {
                        hasMinLength = false
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Styles.dimensions.padding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // An empty string when the text is valid keeps the row laid out. weight(1f)
                    // gives this text the spare width, which holds the counter at the end.
                    Text(
                        text = if (isValid) "" else stringResource(R.string.refunds_content_reason_error),
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        color = Styles.colors.error,
                        style = Styles.typography.caption,
                    )
                    Text(
                        text = charCountLabel,
                        modifier = Modifier.padding(start = 8.dp, top = 16.dp),
                        style = Styles.typography.caption.copy(
                            color = Styles.colors.textSecondary,
                            textAlign = TextAlign.End,
                        ),
                    )
                }
            }
            item {
                // Enabled only when the text is long enough and has no disallowed character. The
                // click lambda reads reasonText when it runs, so it sends the latest text.
                PrimaryButton(
                    stringResource(R.string.continue_label).uppercase(Locale.ROOT),
                    Modifier.fullWidthButton(),
                    if (hasMinLength && isValid) LoadState.DEFAULT else LoadState.DISABLED,
                    { onContinueClicked(reasonText.text) },
                )
            }
        }
    }
}

// A reason is valid when, ignoring line breaks, it contains none of the disallowed characters
private fun isReasonValid(text: String): Boolean =
    !specialCharRegex.matches(text.replace("\n", ""))
