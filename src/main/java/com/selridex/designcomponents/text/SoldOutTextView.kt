/*
 * Shows a tag label: an inflated layout with start and end background pieces behind a text view.
 * Init inflates it, then reads text, text color and background from the TagTextView styleable set.
 * Theme attributes resolved through AttributeResolver serve as fallbacks. Each size change
 * installs a new outline provider that holds that width and height and outlines the view as a
 * four-sided shape cut in on the left.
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
import app.ui.binding.SoldOutTextViewBinding
import com.firstgreatwestern.R.attr as ColorIds
import app.ui.styles.ColorIds2
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R
import styles.withStyledAttributes
import theme.AttributeResolver

class SoldOutTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = DefaultStyleRes.defaultStyle
) : FrameLayout(context, attributes, defStyleAttr, defStyleRes) {

    lateinit var binding: SoldOutTextViewBinding

    init {
        inflateBinding()
        attributes?.let(::setupAttributes)
    }

    fun inflateBinding() {
        binding = SoldOutTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The provider keeps the w and h given here instead of reading the view, so a new one is made
     * on every resize. Assigning outlineProvider makes the view rebuild its outline at the new
     * size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        outlineProvider = SoldOutOutlineProvider(w, h)
    }

    fun setTagBackgroundColor(@ColorRes color: Int) {
        val accentColorId = context.getColor(ColorIds2.accentColorId)
        ViewCompat.setBackgroundTintList(binding.startBackground, ColorStateList.valueOf(accentColorId))
        ViewCompat.setBackgroundTintList(binding.endBackground, ColorStateList.valueOf(accentColorId))
        binding.text.setBackgroundColor(accentColorId)
    }

    fun setText(string: CharSequence) {
        binding.text.text = string
    }

    fun setTextColor(color: Int?) {
        if (color != null && color != Color.TRANSPARENT) {
            binding.text.setTextColor(context.getColor(ColorIds2.primaryColorId))
        }
    }

    fun setupAttributes(attributes: AttributeSet) {
        withStyledAttributes(context, attributes, R.styleable.TagTextView) {
            // A missing text attribute becomes an empty string, because setText takes a non-null
            // value.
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
    inner class SoldOutOutlineProvider(
        private val width: Int,
        private val height: Int
    ) : ViewOutlineProvider() {

        private fun dpToPxInt(dp: Int): Float {
            // Multiplies dp by screen density. For example, 3 at density 2.0 gives 6f px.
            return dp * context.resources.displayMetrics.density
        }

        private fun dpToPxFloat(dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }

        // Tag shape with a slanted left edge
        override fun getOutline(view: View?, outline: Outline) {
            val path = Path()
            // At density 2 in a 200 by 40 px view, the corners run (6,0), (200,0), (200,40),
            // (22,40) and back to (6,0). The left side therefore moves 16 px right from top to
            // bottom.
            path.moveTo(dpToPxInt(3), dpToPxInt(0))
            path.lineTo(width.toFloat(), dpToPxInt(0))
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(dpToPxFloat(11f), height.toFloat())
            path.lineTo(dpToPxInt(3), dpToPxInt(0))
            // The four corners form a convex shape, as setConvexPath expects, only while the width
            // in pixels exceeds 11 dp.
            outline.setConvexPath(path)
        }
    }
}
