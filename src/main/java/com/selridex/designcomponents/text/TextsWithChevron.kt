/*
 * Shows a title and a subtitle beside a chevron icon, laid out directly inside this
 * ConstraintLayout. Init inflates the views, then applies XML attributes: both texts default to
 * empty, the subtitle starts hidden with no strike-through, and the chevron starts visible at the
 * default chevron dimension. The setters stay usable afterwards to change text, visibility,
 * strike-through or chevron size.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextsWithChevronBinding
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R.dimen as DimenRes
import com.firstgreatwestern.R
import styles.withStyledAttributes

class TextsWithChevron @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = DefaultStyleRes.defaultStyle
) : ConstraintLayout(context, attributes, defStyleAttr, defStyleRes) {

    lateinit var binding: TextsWithChevronBinding

    init {
        inflateBinding()
        attributes?.let(::setupAttributes)
    }

    fun inflateBinding() {
        // The two-argument inflate places the layout's views straight into this view, not inside
        // an extra wrapping child.
        binding = TextsWithChevronBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTitle(string: CharSequence) {
        binding.title.text = string
    }

    fun setTitleVisibility(isVisible: Boolean) {
        binding.title.visibility = (if (isVisible) View.VISIBLE else View.GONE)
    }

    fun setSubTitle(string: CharSequence) {
        binding.subtitle.text = string
    }

    fun setSubTitleVisibility(isVisible: Boolean) {
        binding.subtitle.visibility = (if (isVisible) View.VISIBLE else View.GONE)
    }

    fun setChevronVisibility(isVisible: Boolean) {
        binding.chevronIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setStrikeThrough(isStrikeThrough: Boolean) {
        // OR sets only the strike-through bit, and AND with its inverse clears only that bit, so
        // the subtitle's other paint flags are kept.
        binding.subtitle.paintFlags =
            if (isStrikeThrough) binding.subtitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else binding.subtitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    fun setChevronSize(value: Int) {
        // Width and height get the same pixel value, so the icon is always square. The change
        // edits the layout params the icon already received on inflation.
        binding.chevronIcon.layoutParams.height = value
        binding.chevronIcon.layoutParams.width = value
        // Changing fields on the params does not by itself trigger a new measure, so requestLayout
        // is needed for the new size to take effect.
        binding.chevronIcon.requestLayout()
    }

    fun setupAttributes(attributes: AttributeSet) {
        withStyledAttributes(context, attributes, R.styleable.TextsWithChevron) {
            setTitle(getString(R.styleable.TextsWithChevron_title).orEmpty())
            setSubTitle(getString(R.styleable.TextsWithChevron_subtitle).orEmpty())
            setSubTitleVisibility(getBoolean(R.styleable.TextsWithChevron_subtitleVisible, false))
            setStrikeThrough(getBoolean(R.styleable.TextsWithChevron_subtitleStrikeThrough, false))
            setChevronSize(
                getDimensionPixelSize(
                    R.styleable.TextsWithChevron_chevronSize,
                    context.resources.getDimensionPixelSize(DimenRes.defaultChevronSize)
                )
            )
            setChevronVisibility(getBoolean(R.styleable.TextsWithChevron_chevronVisible, true))
        }
    }
}
