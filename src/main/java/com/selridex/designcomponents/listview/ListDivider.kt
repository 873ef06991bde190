/*
 * Draws a divider line inside a ConstraintLayout, styled as one of four DividerStyle values.
 * Construction inflates a placeholder layout into the view. When XML attributes are present, it
 * reads an integer style, maps it through styleFromValue and applies it with setDividerStyle,
 * which sets both the background drawable and the pixel height. inflateBinding and setDividerStyle
 * are open, so a subclass can replace the inflated layout and the resources used.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PlaceholderBinding
import com.selridex.designcomponents.listview.ListDivider.DividerStyle.EXTRA_THICK
import com.selridex.designcomponents.listview.ListDivider.DividerStyle.NARROW
import com.selridex.designcomponents.listview.ListDivider.DividerStyle.NORMAL
import com.selridex.designcomponents.listview.ListDivider.DividerStyle.THICK
import com.firstgreatwestern.R.dimen as DividerDimens
import com.firstgreatwestern.R.dimen as DimenRes
import com.firstgreatwestern.R.drawable as DividerDrawables
import com.firstgreatwestern.R
import styles.getStyledAttributes

open class ListDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null when a subclass overrides inflateBinding, in which case this class's
     * setDividerStyle does nothing.
     */
    private var binding: PlaceholderBinding? = null

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    internal open fun inflateBinding() {
        binding = PlaceholderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Scans the styles in order and returns the first whose value matches. A value that matches
     * none, such as 7, falls back to NORMAL rather than failing.
     */
    fun styleFromValue(value: Int): DividerStyle {
        DividerStyle.values().forEach {
            if (value == it.value) {
                return it
            }
        }
        return NORMAL
    }

    open fun setDividerStyle(dividerStyle: DividerStyle) {
        binding?.let {
            it.view.setBackgroundResource(
                when (dividerStyle) {
                    NORMAL -> DividerDrawables.NORMAL
                    NARROW -> DividerDrawables.NARROW
                    THICK -> DividerDrawables.THICK
                    EXTRA_THICK -> DividerDrawables.EXTRA_THICK
                }
            )

            // NARROW has no height of its own and reaches DIVIDER_NORMAL through the else branch,
            // so it differs from NORMAL only in its drawable.
            it.view.layoutParams.height = resources.getDimensionPixelSize(
                when (dividerStyle) {
                    THICK -> DimenRes.DIVIDER_THICK
                    EXTRA_THICK -> DividerDimens.EXTRA_THICK
                    else -> DimenRes.DIVIDER_NORMAL
                }
            )
        }
    }

    open fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.LIST_DIVIDER_VIEW) {
            // NORMAL.value is the default when the attribute is absent, so a divider declared
            // without a style gets the normal look.
            val dividerStyle = getInt(R.styleable.LIST_DIVIDER_VIEW_DIVIDER_STYLE, NORMAL.value)
            setDividerStyle(styleFromValue(dividerStyle))
        }
    }

    /**
     * These integers are what the XML attribute stores and what styleFromValue compares against.
     */
    enum class DividerStyle(val value: Int) {
        NORMAL(0),
        NARROW(1),
        THICK(2),
        EXTRA_THICK(3)
    }
}
