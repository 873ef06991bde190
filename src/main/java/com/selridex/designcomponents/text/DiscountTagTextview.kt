/*
 * Draws a discount label inside a tag whose left edge is slanted, built from an inflated binding
 * inside this FrameLayout. Construction inflates the binding and then, when XML attributes exist,
 * applies text, text color and tag background from them, defaulting the colors to theme
 * attributes. Each size change installs a fresh outline provider holding the new width and height,
 * and its path gives the view the slanted outline. The color setters take color resource ids and
 * look them up through the context.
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
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import app.ui.binding.DiscountTagBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import styles.StyleIds
import styles.getStyledAttributes
import util.resolveAttribute

class DiscountTagTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = StyleIds.defaultStyleRes,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Public and assigned by inflateBinding; reading it before construction finishes throws.
     */
    lateinit var binding: DiscountTagBinding

    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
    }

    fun inflateBinding() {
        binding = DiscountTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A new provider is created on every resize so the outline path always uses the current width
     * and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        //Give the outline to the view
        outlineProvider = TagOutlineProvider(w, h)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    inner class TagOutlineProvider(private var width: Int, private var height: Int) :
        ViewOutlineProvider() {
        /**
         * The path runs from 3dp on the top edge to the top-right corner, down to the
         * bottom-right, left to 11dp on the bottom edge and back up to the start, giving a slanted
         * left side; with density 2, width 200 and height 40 the points are (6,0), (200,0),
         * (200,40), (22,40). The quadrilateral is convex, as setConvexPath requires.
         */
        override fun getOutline(view: View?, outline: Outline) {
            val density = context.resources.displayMetrics.density
            val path = Path()
            path.moveTo(3 * density, 0 * density)
            path.lineTo(width.toFloat(), 0 * density)
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(11 * density, height.toFloat())
            path.lineTo(3 * density, 0 * density)
            outline.setConvexPath(path)
        }
    }

    /**
     * For example, 15 produces "15% discount applied".
     */
    fun setDiscountedText(discountInPercent: Int) {
        binding.discountText.text = "$discountInPercent% discount applied"
    }

    /**
     * When the XML omits a color, the theme attribute is resolved to a resource id and used as the
     * default.
     */
    fun setupAttributes(attributes: AttributeSet) {
        getStyledAttributes(context, attributes, R.styleable.TagTextView) {
            setText(getString(R.styleable.TagTextView_text) ?: "")
            setTextColor(
                getResourceId(
                    R.styleable.TagTextView_textColor,
                    context.resolveAttribute(ColorIds.secondaryTextColor)
                )
            )
            setTagBackgroundColor(
                getResourceId(
                    R.styleable.TagTextView_tagBackgroundColor,
                    context.resolveAttribute(ColorIds.secondaryBackgroundColor)
                )
            )
        }
    }


    /**
     * The same color tints the tag shape and fills the text background, so the two stay matched.
     */
    fun setTagBackgroundColor(@ColorRes tagBackgroundColor: Int) {
        val finalColor = context.getColor(tagBackgroundColor)
        ViewCompat.setBackgroundTintList(binding.tagView, ColorStateList.valueOf(finalColor))
        binding.discountText.setBackgroundColor(finalColor)
    }

    fun setText(string: CharSequence) {
        binding.discountText.text = string
    }

    /**
     * null leaves the text color unchanged, and a value equal to Color.TRANSPARENT (0) is skipped,
     * so getColor is never called with 0.
     */
    fun setTextColor(textColor: Int?) {
        textColor?.let {
            if (textColor != Color.TRANSPARENT) {
                val finalColor = context.getColor(textColor)
                binding.discountText.setTextColor(finalColor)
            }
        }
    }
}
