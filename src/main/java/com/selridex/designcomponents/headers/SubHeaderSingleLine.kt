/*
 * Base header row that inflates a layout into this FrameLayout and sets the header text from XML,
 * optionally with a styled suffix. Subclasses swap the layout by overriding inflateBinding. They
 * must then override headerTextView to read from their own binding, since every setter here writes
 * through headerTextView.
 */
package com.selridex.designcomponents.headers

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import binding.Price
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes
import util.resolveAttribute

open class SubHeaderSingleLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * View binding for the Price layout.
     */
    private lateinit var binding: Price

    open val headerTextView: TextView
        get() = binding.headerText

    /**
     * inflateBinding must run before setupAttributes, because the attribute setters write to views
     * that the binding provides. Both are called from this init block, so overrides run before the
     * subclass's own property initialisers.
     */
    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    /**
     * Sets the header text. A non-null suffix is appended after a space,
     * in the secondary text color and a thin sans-serif typeface.
     */
    open fun setHeaderTextWithStyledSuffix(headerText: CharSequence?, suffix: CharSequence? = null) {
        // Example: header "Adult" with suffix "x2" gives "Adult x2". All three start indices are
        // taken after the space, at 6, so every span covers only the suffix, from 6 to 8.
        if (suffix != null) {
            val spannableBuilder = SpannableStringBuilder(headerText)
            spannableBuilder.append(" ")

            val boldItalicSpan = StyleSpan(Typeface.NORMAL)
            val boldItalicStart = spannableBuilder.length

            val secondaryTextColor = context.getColor(context.resolveAttribute(ColorIds.secondaryText))
            val colorSpan = ForegroundColorSpan(secondaryTextColor)
            val italicSpanStart = spannableBuilder.length

            val sansSerifSpan = TypefaceSpan("sans-serif-thin")
            val italicSpanEnd = spannableBuilder.length

            spannableBuilder.append(suffix)

            // INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join the span, while text
            // appended after the suffix stays unstyled.
            spannableBuilder.setSpan(
                sansSerifSpan, italicSpanEnd, spannableBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.setSpan(
                colorSpan, italicSpanStart, spannableBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.setSpan(
                boldItalicSpan, boldItalicStart, spannableBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            headerTextView.text = spannableBuilder
        } else {
            // Without a suffix the text is set as it is. The XML path always takes this branch
            // because it passes no suffix.
            headerTextView.text = headerText
        }
    }

    private fun setHeaderTextSize(headerTextSize: Int) {
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize.toFloat())
    }

    open fun inflateBinding() {
        binding = Price.inflate(LayoutInflater.from(context), this, true)
    }

    open fun setHeaderText(@StringRes headerTextId: Int?) {
        // A null id clears the header text.
        headerTextView.text = headerTextId?.let { resources.getString(it) }
    }

    open fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.subHeaderSingleLine) {
            setHeaderTextWithStyledSuffix(getString(R.styleable.subHeaderSingleLine_singleLineHeaderText))
        }
    }
}
