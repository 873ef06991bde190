/*
 * Draws a tag label: an inflated layout with a text view on a tinted background, clipped by an
 * outline whose left edge slants. Construction inflates the binding first and only then reads XML
 * attributes, because the setters write straight into the bound views. Each size change installs a
 * new outline provider built from the new width and height.
 */
package com.selridex.designcomponents.text

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import app.ui.binding.DiscountTagBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R
import styles.getStyledAttributes
import util.resolveAttribute

internal class GarvoriaTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = DefaultStyleRes.defaultStyle
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned by inflateBinding during init, and every setter reads it, so a call before
     * inflation throws because the property is lateinit.
     */
    lateinit var binding: DiscountTagBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun inflateBinding() {
        binding = DiscountTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Replacing the provider on each size change means getOutline always works from the view's
     * current pixel size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        outlineProvider = TagOutlineProvider(w, h)
    }

    fun setText(string: CharSequence) = binding.tagText.setText(string)
    fun setTextColor(@ColorRes textColor: Int?) {
        // A zero id is treated like null, so the text keeps its current colour when no resource is
        // given.
        if (textColor != null && textColor != 0) {
            binding.tagText.setTextColor(context.getColor(textColor))
        }
    }

    fun setTagBackgroundColor(@ColorRes colorRes: Int) {
        val color = context.getColor(colorRes)
        // One resolved colour tints the background view and also fills the text view's own
        // background, so the two surfaces match.
        ViewCompat.setBackgroundTintList(binding.tagBackground, ColorStateList.valueOf(color))
        binding.tagText.setBackgroundColor(color)
    }

    /**
     * When colour attributes are absent, the theme's tag colours are used through
     * resolveAttribute.
     */
    fun setupAttributes(attributes: AttributeSet) = context.getStyledAttributes(
        attributes, R.styleable.TagTextView
    ) {
        setText(getString(R.styleable.TagTextView_text) ?: "")
        setTextColor(getResourceId(R.styleable.TagTextView_textColor, context.resolveAttribute(ColorIds.tagTextColor)))
        setTagBackgroundColor(getResourceId(R.styleable.TagTextView_tagBackgroundColor, context.resolveAttribute(ColorIds.tagBackgroundColor)))
    }

    /**
     * This class responsible for drawing a [Path]-based shape in order to represent the view
     */

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    inner class TagOutlineProvider(private var width : Int, private var height: Int) : ViewOutlineProvider() {
        /**
         * Converts dp to pixels by screen density; at density 2.0, 3 becomes 6f.
         */
        private fun Int.toPixels() = this * context.resources.displayMetrics.density
        private fun Float.toPixelsF() = this * context.resources.displayMetrics.density

        override fun getOutline(view: View?, outline: Outline) {
            Path().apply {
                //top left to top right
                moveTo(3.toPixels(), 0.toPixels())
                // Width and height already arrive in pixels from onSizeChanged, so only the
                // left-edge offsets are scaled.
                lineTo(width.toFloat(), 0.toPixels())

                //top right to bottom right (down)
                lineTo(width.toFloat(), height.toFloat())

                //bottom right to bottom left
                lineTo(11f.toPixelsF(), height.toFloat())

                //bottom left back to top left
                lineTo(3.toPixels(), 0.toPixels())
            }.apply {
                // The path runs from (3dp, 0) to the top right, the bottom right, then (11dp,
                // height) and back, so the left edge slopes 8dp to the right from top to bottom.
                outline.setConvexPath(this)
            }
        }
    }
}
