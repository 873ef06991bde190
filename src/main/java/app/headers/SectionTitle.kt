package app.headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import db.Styles

/** The title above a section of a form: a large sub-header without a divider. */
@Composable
fun SectionTitle(text: String, style: TextStyle = Styles.typography.title) =
    SubHeaderLarge(text = text, textStyle = style, showDivider = false)
