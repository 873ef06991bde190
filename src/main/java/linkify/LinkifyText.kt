package linkify

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * Shows [text] with every web address in it underlined; a tap on an address opens it.
 */
@Composable
fun LinkifyText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val uriHandler = LocalUriHandler.current
    val annotated = buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
            val url = matcher.group()
            val target = if (Regex("^[A-Za-z][A-Za-z0-9+.-]*://").containsMatchIn(url)) url else "http://$url"
            addStringAnnotation("URL", target, matcher.start(), matcher.end())
        }
    }
    ClickableText(text = annotated, modifier = modifier, style = style) { offset ->
        annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
    }
}
