/*
 * Shows a colored tag label: an inflated layout with one background view behind a text view. Init
 * inflates it, then reads text, text color and background from XML attributes, falling back to
 * theme attributes resolved through AttributeResolver. Both colors arrive as color resource ids.
 * Each size change installs a new outline provider built from the new width and height, which
 * gives the view a four-sided outline inset on its left.
 */
package com.selridex.designcomponents.text

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import app.ui.binding.TagTextViewBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R
import styles.withStyledAttributes
import theme.AttributeResolver

class TagTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = DefaultStyleRes.defaultStyle
) : FrameLayout(context, attributes, defStyleAttr, defStyleRes) {

    lateinit var binding: TagTextViewBinding

    init {
        inflateBinding()
        attributes?.let(::setupAttributes)
    }

    fun inflateBinding() {
        binding = TagTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The provider uses these w and h values rather than the view's later size. Each resize
        // replaces it, and assigning it refreshes the outline.
        outlineProvider = TagOutlineProvider(w, h)
    }

    /**
     * The resource id is resolved once and used both to tint the background view and to fill the
     * text view's own background, so the two show the same color.
     */
    fun setTagBackgroundColor(@ColorRes color: Int) {
        val colorInt = context.getColor(color)
        ViewCompat.setBackgroundTintList(binding.background, ColorStateList.valueOf(colorInt))
        binding.text.setBackgroundColor(colorInt)
    }

    fun setText(string: CharSequence) {
        binding.text.text = string
    }

    /**
     * Null or zero (Color.TRANSPARENT is 0) leaves the layout's text color in place. Any other
     * value is resolved as a color resource id, so it must name one or getColor throws.
     */
    fun setTextColor(color: Int?) {
        if (color != null && color != Color.TRANSPARENT) {
            binding.text.setTextColor(context.getColor(color))
        }
    }

    fun setupAttributes(attributes: AttributeSet) {
        withStyledAttributes(context, attributes, R.styleable.TagTextView) {
            setText(getString(R.styleable.TagTextView_text).orEmpty())
            setTextColor(
                getResourceId(
                    R.styleable.TagTextView_textColor,
                    AttributeResolver.resolveAttribute(context, ColorIds.tagTextColor)
                )
            )
            setTagBackgroundColor(
                getResourceId(
                    R.styleable.TagTextView_tagBackgroundColor,
                    AttributeResolver.resolveAttribute(context, ColorIds.tagBackgroundColor)
                )
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    inner class TagOutlineProvider(
        private val width: Int,
        private val height: Int
    ) : ViewOutlineProvider() {

        private fun dpToPxInt(dp: Int): Float {
            return dp * context.resources.displayMetrics.density
        }

        private fun dpToPxFloat(dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }

        // Tag shape with a slanted left edge
        override fun getOutline(view: View?, outline: Outline) {
            val path = Path()
            path.moveTo(dpToPxInt(3), dpToPxInt(0))
            path.lineTo(width.toFloat(), dpToPxInt(0))
            path.lineTo(width.toFloat(), height.toFloat())
            // With density 3 and a 300 by 60 px view, the bottom-left corner sits at x 33 px. The
            // path closes back at (9,0), 24 px left of that corner.
            path.lineTo(dpToPxFloat(11f), height.toFloat())
            path.lineTo(dpToPxInt(3), dpToPxInt(0))
            outline.setConvexPath(path)
        }
    }
}
