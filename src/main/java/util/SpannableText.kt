/*
 * Helpers for styled text: colour a whole text, add bold on top of the existing spans, and run a
 * block only when both a colour and a text are present.
 */
package util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/** [text] coloured with [color] over its whole length. */
fun colored(@ColorInt color: Int, text: CharSequence): SpannableString =
    SpannableString(text).apply {
        // EXCLUSIVE_EXCLUSIVE means characters inserted later at either end don't take the colour;
        // an empty text gets a zero-length span.
        setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** The same text with a bold span over its whole length added to its spans. */
fun SpannableString.bold(): SpannableString =
    SpannableString(this).apply {
        // SpannableString(this) copies the existing spans, so coloured text stays coloured and the
        // receiver itself is left unchanged.
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** Runs [block] with this colour resource and [text] when both are set; null otherwise. */
inline fun <R> Int?.resolveColor(text: String?, block: (Int, String) -> R): R? =
    if (this != null && text != null) block(this, text) else null
