/*
 * Sets a TextView's text to a string followed by a coloured, underlined link label and a tinted
 * web-link icon, all built as one spannable string.
 */
package app.ui.text

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.firstgreatwestern.R
import theme.AttributeResolver

fun TextView.applyLinkText(@StringRes textRes: Int, @StringRes linkRes: Int, @ColorRes colorRes: Int) {
    // When context is null, the text is set to null.
    text = context?.run {
        val builder = SpannableStringBuilder(getString(textRes))
        // The colour covers the space, the underlined link text and the trailing link icon
        val colorSpan = ForegroundColorSpan(getColor(colorRes))
        val colorStart = builder.length
        builder.append(" ")
        val underlineSpan = UnderlineSpan()
        val underlineStart = builder.length
        builder.append(getString(linkRes))
        // The underline stops at the end of the link label, so the trailing spaces and the icon
        // are not underlined.
        builder.setSpan(
                underlineSpan,
                underlineStart,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Two spaces are appended and the image replaces only the last one, leaving a one-space
        // gap before the icon.
        builder.append("  ")
        val drawable = AttributeResolver.tintedDrawable(this, R.drawable.ic_web_link, colorRes)
        builder.setSpan(
                ImageSpan(drawable),
                builder.length - 1,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
                colorSpan,
                colorStart,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return@run builder
    }
}
