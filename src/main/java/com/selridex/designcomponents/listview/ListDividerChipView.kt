/*
 * Shows a chip above an optional icon and label, configured from XML or from code. Init inflates a
 * layout holding two chips, an icon and a label, then reads the chip text, icon and warning flag
 * from attributes. Only the first chip receives text, the warning icon, content descriptions and
 * click listeners. The second chip keeps its layout-defined state until setOverTakenIconDrawable
 * gives it an icon and makes it visible.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ImageChipPairBinding
import app.config2.FlavourProvider
import com.firstgreatwestern.R
import styles.getStyledAttributes

class ListDividerChipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    /**
     * Every setter reads this without a check, relying on init having called inflateBinding first.
     */
    lateinit var binding: ImageChipPairBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun inflateBinding() {
        binding = ImageChipPairBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @JvmOverloads
    fun setBottomContent(drawable: Drawable?, labelText: String? = null, flavourProvider: FlavourProvider? = null) {
        // Large icons need both a non-null provider and hasLargeIcons() returning true, and they
        // apply only when a drawable is given.
        val largeIcon = flavourProvider != null && flavourProvider.hasLargeIcons()
        drawable?.let {
            binding.icon.setImageDrawable(it)
            binding.icon.visibility = View.VISIBLE
            // Change the icon sizes based on the current flavour
            if (largeIcon) {
                val layoutParams = binding.icon.layoutParams
                // Converts 40dp tall by 80dp wide to pixels, so at a display density of 2.0 the
                // icon becomes 80 by 160 pixels.
                layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, binding.icon.resources.displayMetrics).toInt()
                layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, binding.icon.resources.displayMetrics).toInt()
                binding.icon.layoutParams = layoutParams
            }
        } ?: run {
            binding.icon.visibility = View.GONE
        }

        // The label is hidden only for null, so an empty string still leaves it visible with no
        // text.
        binding.label.visibility = if (labelText != null) View.VISIBLE else View.GONE
        binding.label.text = labelText
    }

    fun setChipContentDescriptionText(text: CharSequence?) {
        // Null leaves both existing descriptions unchanged; otherwise the same text also describes
        // the close icon.
        text?.let {
            binding.firstChip.contentDescription = it
            setCloseIconContentDescription(it.toString())
        }
    }

    fun setChipText(text: CharSequence?) {
        binding.firstChip.text = text
    }

    fun setChipWarningEnabled(enabled: Boolean) {
        binding.firstChip.isChipIconVisible = enabled
    }

    fun setCloseIconContentDescription(description: String) {
        binding.firstChip.closeIconContentDescription = description
    }

    /**
     * The chip body and its close icon share one listener, and the listener is not set on this
     * frame itself.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.firstChip.setOnClickListener(onClickListener)
        binding.firstChip.setOnCloseIconClickListener(onClickListener)
    }

    fun setOverTakenIconDrawable(resId: Int) {
        binding.secondChip.setChipIconResource(resId)
        binding.secondChip.visibility = View.VISIBLE
    }

    fun setupAttributes(attributes: AttributeSet) {

        context.getStyledAttributes(attributes, R.styleable.LIST_DIVIDER_CHIP_VIEW) {
            setChipText(getString(R.styleable.LIST_DIVIDER_CHIP_VIEW_CHIP_TEXT))
            val drawable = getDrawable(R.styleable.LIST_DIVIDER_CHIP_VIEW_CHIP_ICON)
            // No label or provider is passed here, so the label starts hidden and the icon keeps
            // its layout size.
            setBottomContent (drawable)
            val enabled = getBoolean(R.styleable.LIST_DIVIDER_CHIP_VIEW_CHIP_WARNING_ENABLED, false)
            setChipWarningEnabled(enabled)
        }

    }
}
