package com.selridex.designcomponents.buttons

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonBinding
import com.firstgreatwestern.R
import styles.withStyledAttributes
import com.google.android.material.button.MaterialButton
import com.firstgreatwestern.R.attr as ColorResourceIds
import theme.AttributeResolver

/**
 * An Button for external links with a text and icon.
 *
 */
open class ExternalLinkButton @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * Assigned by inflateBinding from init; a subclass that overrides inflateBinding leaves this
     * unset and must also override button, or every access throws.
     */
    private lateinit var binding: ButtonBinding

    /**
     * Holds the last tint passed to setButtonTint; stays 0 until then.
     */
    private var tintColorRes: Int = 0

    init {
        // Runs from the superclass init, before subclass property initializers, so overrides may
        // only assign lateinit fields here.
        inflateBinding()
        if (attributes != null) {
            // Without attributes no text, tint or icon is applied.
            setupAttributes(attributes)
        }
    }

    open fun inflateBinding() {
        binding = ButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the click listener of the button
     *
     * @param onClickListener an [View.OnClickListener]
     */
    fun setButtonClickListener(onClickListener: View.OnClickListener?) {
        button.setOnClickListener(onClickListener)
    }

    /**
     * Calls with any drawable, including null, have no effect on the button.
     */
    fun setButtonIcon(drawable: Drawable?) {
        // Intentionally left empty; the icon is not applied.
    }

    /**
     * Sets the button text
     *
     * @param text a [String]
     */
    fun setButtonText(text: String?) {
        button.text = text
    }

    /**
     * Sets the button tint
     *
     * @param colorResId a color resource id
     */
    fun setButtonTint(@ColorRes colorResId: Int) {
        tintColorRes = colorResId
        val color = ContextCompat.getColor(context, colorResId)
        button.setTextColor(color)
        button.setStrokeColorResource(colorResId)
        // Only drawables already set on the button are tinted; one added later keeps its own
        // colour.
        button.compoundDrawablesRelative.forEach { it?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }

    /**
     * Setup the attributes from the view
     *
     * @param attributes a [AttributeSet]
     */
    open fun setupAttributes(attributes: AttributeSet) {
        // Edit mode gets placeholder text so the layout preview shows a label.
        context.withStyledAttributes(attributes, R.styleable.externalLinkButtonStyleable) { typedArray ->
            if (isInEditMode) {
                setButtonText("ButtonText")
            } else {
                setButtonText(typedArray.getString(R.styleable.externalLinkButtonStyleable_externalLinkButtonText))
            }
            // When no tint attribute is set, the default comes from the theme-resolved default
            // tint id, which must be a colour resource id for getColor.
            setButtonTint(
                typedArray.getResourceId(
                    R.styleable.externalLinkButtonStyleable_externalLinkButtonTint,
                    AttributeResolver.resolve(context, ColorResourceIds.defaultTint)
                )
            )
            setButtonIcon(typedArray.getDrawable(R.styleable.externalLinkButtonStyleable_externalLinkButtonIcon))
        }
    }

    /**
     * Overridden by subclasses whose layout binds a different view.
     */
    protected open val button: MaterialButton
        get() = binding.button
}
