/*
 * Uses a FrameButtonBinding layout in place of the base layout, while keeping the base class's
 * text, tint and click setters. The base constructor calls the overridden inflateBinding, so this
 * binding is set while the base class is still being constructed. Every inherited setter then
 * reaches the framed button through the overridden button property.
 */
package com.selridex.designcomponents.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.FrameButtonBinding
import com.firstgreatwestern.R
import styles.withStyledAttributes
import com.google.android.material.button.MaterialButton
import com.firstgreatwestern.R.attr as ColorResourceIds
import theme.AttributeResolver

/**
 * An Button for external links with a text and icon.
 *
 */
class ExternalLinkButtonHalfBlock @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExternalLinkButton(context, attributes, defStyleAttr) {

    private lateinit var binding: FrameButtonBinding

    override fun inflateBinding() {
        binding = FrameButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Unlike the base version, this shows the attribute text even in edit mode. A missing tint
     * falls back to the resource resolved from the defaultTint theme attribute.
     */
    override fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.externalLinkButtonStyleable) { typedArray ->
            setButtonText(typedArray.getString(R.styleable.externalLinkButtonStyleable_externalLinkButtonText))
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
     * This override is required because the base class's own binding is never inflated here, so
     * the base getter would fail on its first access.
     */
    override val button: MaterialButton
        get() = binding.button
}
