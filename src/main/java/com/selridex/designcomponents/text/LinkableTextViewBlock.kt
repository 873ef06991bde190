/*
 * Swaps the layout behind LinkableTextView for a block layout while keeping its text building. The
 * base constructor calls inflateBinding and then setupAttributes, so these overrides run during
 * superclass construction. getTextView then points the inherited applyText at this layout's text
 * view, and attributes are read from this class's own styleable.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.LinkableTextViewBlockBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import styles.getStyledAttributes
import com.google.android.material.textview.MaterialTextView
import com.firstgreatwestern.R.attr as ColorResourceIds
import theme.AttributeResolver

open class LinkableTextViewBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinkableTextView(context, attrs, defStyleAttr) {
    private lateinit var binding: LinkableTextViewBlockBinding

    /**
     * Runs from the base init before setupAttributes, so binding is set before any setter reaches
     * getTextView.
     */
    override fun inflateBinding() {
        binding = LinkableTextViewBlockBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    override fun getTextView(): MaterialTextView {
        return binding.text
    }

    /**
     * Each setter rebuilds the whole spanned text, so it is rebuilt once per call here; the action
     * colour falls back to the theme's blockActionColor attribute rather than defaultActionColor.
     */
    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.LinkableTextViewBlock) {
            setTextSize(getInt(R.styleable.LinkableTextViewBlock_textSize, 0))
            setMainText(getString(R.styleable.LinkableTextViewBlock_mainText))
            setTextColor(
                getResourceId(
                    R.styleable.LinkableTextViewBlock_textColor,
                    AttributeResolver.resolveColor(context, ColorResourceIds.defaultTextColor)
                )
            )
            setActionText(getString(R.styleable.LinkableTextViewBlock_actionText))
            setActionIcon(getDrawable(R.styleable.LinkableTextViewBlock_actionIcon))
            setActionColor(
                getResourceId(
                    R.styleable.LinkableTextViewBlock_actionColor,
                    AttributeResolver.resolveColor(context, ColorIds.blockActionColor)
                )
            )
            setActionIconAlignment(getInt(R.styleable.LinkableTextViewBlock_actionIconAlignment, ImageSpan.ALIGN_BASELINE))
        }
    }
}
