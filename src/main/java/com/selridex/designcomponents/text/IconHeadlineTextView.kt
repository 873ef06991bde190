/*
 * Shows a header line with an optional icon above or beside body text, inflated from a binding
 * into this FrameLayout. Construction inflates the binding and then, with XML attributes, applies
 * header text, body text, icon, an explicit header color and finally a header style. The
 * headerColor field links the two color paths: once a nonzero color is set, setHeaderStyle does
 * nothing, so an explicit color wins regardless of call order. The style path reads theme
 * attributes straight into color values.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.firstgreatwestern.R.attr as ColorResourceIds
import app.ui.binding.BarrierTextBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import styles.StyleIds
import styles.getStyledAttributes

class IconHeadlineTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = StyleIds.defaultStyleRes
) : FrameLayout(context, attributes, defStyleAttr, defStyleRes) {

    /**
     * Each value matches the integer carried by the headerStyle XML attribute.
     */
    enum class HeaderStyle(val value: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2)
    }

    /**
     * Stays null until setHeaderColor receives a nonzero color, and nothing here resets it.
     */
    private var headerColor: Int? = null
    /**
     * An unmatched value such as 7 falls back to SECONDARY.
     */
    private fun styleFromValue(value: Int): HeaderStyle {
        for (style in HeaderStyle.values()) {
            if (value == style.value) {
                return style
            }
        }
        return HeaderStyle.SECONDARY
    }

    private lateinit var binding: BarrierTextBinding

    init {
        inflateBinding()
        attributes?.let {
            setupAttributes(it)
        }
    }

    fun inflateBinding() {
        binding =
            BarrierTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBodyText(subText: CharSequence?) {
        binding.firstText.text = subText
    }

    /**
     * A 0 color is ignored, so the earlier color and the style-based fallback both stay in effect.
     */
    fun setHeaderColor(@ColorInt color: Int) {
        if (color != 0) {
            this.headerColor = color
            headerColor?.let {
                binding.secondText.setTextColor(it)
            }
        }
    }

    /**
     * A null drawable hides the image view; a non-null one is shown.
     */
    fun setHeaderIcon(icon: Drawable?) {
        icon?.let {
            binding.image.let { image ->
                image.setImageDrawable(it)
                image.visibility = View.VISIBLE
            }
        } ?: run {
            binding.image.visibility = View.GONE
        }
    }

    /**
     * Only runs while no explicit color is stored; TERTIARY additionally colors the body text.
     */
    fun setHeaderStyle(headerStyle: HeaderStyle) {
        if (headerColor == null) {
            val colorRes = when (headerStyle) {
                HeaderStyle.PRIMARY -> ColorResourceIds.primaryHeaderColor
                HeaderStyle.SECONDARY -> ColorResourceIds.secondaryHeaderColor
                HeaderStyle.TERTIARY -> ColorIds.tertiaryColor
            }

            // With resolveRefs true, the resolved data is used directly as a color int, so the
            // attribute must resolve to a color value.
            TypedValue().run {
                context.theme.resolveAttribute(colorRes, this, true)
                val finalColor = data

                binding.secondText.setTextColor(finalColor)

                if (headerStyle == HeaderStyle.TERTIARY) {
                    binding.firstText.setTextColor(finalColor)
                }
            }
        }
    }

    fun setHeaderText(string: CharSequence) {
        binding.secondText.text = string
    }

    /**
     * setHeaderColor runs before setHeaderStyle, so an XML headerColor blocks the style color; a
     * missing headerStyle defaults to SECONDARY.
     */
    fun setupAttributes(attributes: AttributeSet) {
        getStyledAttributes(context, attributes, R.styleable.IconHeadlineTextView) {
            setHeaderText(getString(R.styleable.IconHeadlineTextView_headerText) ?: "")
            setBodyText(getString(R.styleable.IconHeadlineTextView_bodyText) ?: "")
            setHeaderIcon(getDrawable(R.styleable.IconHeadlineTextView_headerIcon))
            setHeaderColor(getColor(R.styleable.IconHeadlineTextView_headerColor, 0))
            setHeaderStyle(
                styleFromValue(
                    getInt(R.styleable.IconHeadlineTextView_headerStyle, HeaderStyle.SECONDARY.value)
                )
            )
        }
    }
}
