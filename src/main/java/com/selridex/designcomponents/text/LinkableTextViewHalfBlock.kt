/*
 * Narrows LinkableTextViewBlock to a half-block layout through the same override points.
 * inflateBinding and getTextView send the inherited span building to this layout's text view, and
 * setupAttributes reads this class's styleable. Because the base constructor calls these
 * overrides, the parent block's binding is not inflated for this class and only the half-block
 * layout is attached.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.LinkableTextViewHalfBlockBinding
import com.firstgreatwestern.R
import styles.getStyledAttributes
import com.google.android.material.textview.MaterialTextView
import com.firstgreatwestern.R.attr as ColorResourceIds
import theme.AttributeResolver

class LinkableTextViewHalfBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinkableTextViewBlock(context, attrs, defStyleAttr) {
    private lateinit var binding: LinkableTextViewHalfBlockBinding

    /**
     * Attaches the inflated layout directly to this FrameLayout; binding must be assigned here
     * because getTextView reads it on the first setter call in setupAttributes.
     */
    override fun inflateBinding() {
        binding = LinkableTextViewHalfBlockBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    override fun getTextView(): MaterialTextView {
        return binding.text
    }

    /**
     * Unlike the parent block, the action colour falls back to the theme's defaultActionColor, as
     * in LinkableTextView.
     */
    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.LinkableTextViewHalfBlock) {
            setTextSize(getInt(R.styleable.LinkableTextViewHalfBlock_textSize, 0))
            setMainText(getString(R.styleable.LinkableTextViewHalfBlock_mainText))
            setTextColor(
                getResourceId(
                    R.styleable.LinkableTextViewHalfBlock_textColor,
                    AttributeResolver.resolveColor(context, ColorResourceIds.defaultTextColor)
                )
            )
            setActionText(getString(R.styleable.LinkableTextViewHalfBlock_actionText))
            setActionIcon(getDrawable(R.styleable.LinkableTextViewHalfBlock_actionIcon))
            setActionColor(
                getResourceId(
                    R.styleable.LinkableTextViewHalfBlock_actionColor,
                    AttributeResolver.resolveColor(context, ColorResourceIds.defaultActionColor)
                )
            )
            setActionIconAlignment(getInt(R.styleable.LinkableTextViewHalfBlock_actionIconAlignment, ImageSpan.ALIGN_BASELINE))
        }
    }
}
