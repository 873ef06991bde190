/*
 * Wraps one chip from an inflated section layout. The init block inflates the binding before
 * anything else, because every setter reads binding.chip. When XML attributes are present, it then
 * reads the ServiceCardChanges styleable and applies each value through the same public setters
 * that callers use. A tap on the chip body and a tap on its close icon both run one shared action.
 */
package com.selridex.designcomponents.servicecard

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ChipSectionBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R.drawable as DrawableIds
import com.firstgreatwestern.R
import styles.StyleIds.DefaultStyleRes
import styles.getStyledAttributes
import util.resolveAttribute

class ViewServiceCardChanges @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = DefaultStyleRes
) : ConstraintLayout(context, attr, defStyleAttr, defStyleRes) {

    /**
     * This is lateinit, so reading it before inflateBinding has run throws. That is why init must
     * inflate before it calls setupAttributes.
     */
    lateinit var binding: ChipSectionBinding

    init {
        inflateBinding()

        // A view built from code with no AttributeSet skips this step. Its chip keeps whatever the
        // layout itself defines.
        if(attr != null) {
            setupAttributes(attr)
        }
    }

    fun inflateBinding() {
        binding = ChipSectionBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributeSet = attributes, attrs = R.styleable.ServiceCardChanges) {

            // If the attribute is missing, getString yields null and the chip gets empty text.
            setChangesText(getString(R.styleable.ServiceCardChanges_changesText) ?: "")

            // If no colour attribute is given, the fallback is the id that resolveAttribute
            // returns for the theme's defaultTextColor. That id is passed on as a colour resource,
            // so it must name one.
            setChangesTextColor(getResourceId(R.styleable.ServiceCardChanges_changesTextColor, context.resolveAttribute(ColorIds.defaultTextColor)))

            setChipIconDrawableRes(getResourceId(R.styleable.ServiceCardChanges_chipIcon, DrawableIds.defaultChipIcon))

            setChipIconTint(getResourceId(R.styleable.ServiceCardChanges_chipIconTint, context.resolveAttribute(ColorIds.defaultIconTint)))

            // Unless the XML says otherwise, the icon stays hidden and the chip stays enabled.
            setChipIconVisibility(isVisible = getBoolean(R.styleable.ServiceCardChanges_chipIconVisible, false))

            setChipEnabled(isEnabled = getBoolean(R.styleable.ServiceCardChanges_chipEnabled, true))
        }
    }

    fun setChangesText(string: CharSequence) {
        binding.chip.text = string
    }

    fun setChangesTextColor(@ColorRes color: Int) {
        binding.chip.setTextColor(context.getColor(color))
    }

    fun setChipIconDrawableRes(@DrawableRes icon: Int) {
        binding.chip.setChipIconResource(icon)
    }

    fun setChipIconTint(@ColorRes iconTint: Int) {
        binding.chip.chipIconTint = ColorStateList.valueOf(context.getColor(iconTint))
    }

    fun setChipIconVisibility(isVisible: Boolean) {
        binding.chip.isChipIconVisible = isVisible
    }

    /**
     * Setting a listener here replaces both the chip's click listener and its close-icon listener,
     * so only the action from the latest call runs.
     */
    fun setChangesOnClickListener(action: () -> Unit) {
        binding.chip.apply {
            setOnClickListener {
                action.invoke()
            }
            setOnCloseIconClickListener {
                action.invoke()
            }
        }
    }

    fun setChipEnabled(isEnabled: Boolean) {
        binding.chip.isEnabled = isEnabled
    }

    fun setCloseIconContentDescription(description: String) {
        binding.chip.closeIconContentDescription = description
    }

    fun setChipContentDescription(description: String) {
        binding.chip.contentDescription = description
    }
}
