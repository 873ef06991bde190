package com.selridex.designcomponents.text

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.LinkableTextViewBinding
import com.firstgreatwestern.R.dimen as DimenRes
import com.firstgreatwestern.R
import styles.getStyledAttributes
import com.google.android.material.textview.MaterialTextView
import com.firstgreatwestern.R.attr as ColorResourceIds
import util.AttributeResolver

/**
 * LinkableTextView is a "Text with link" component
 *
 * It ia a view which allows the user to add main text and text with link part to the view.
 */
open class LinkableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 1 selects the large dimension; any other value, not only 0, falls back to regular.
     */
    private var textSize: Int = 0
    private var mainText: CharSequence? = null
    private var textColor: Int? = null

    private var actionIcon: Drawable? = null
    private var actionText: CharSequence? = null
    private var actionColor: Int? = null
    private var actionIconAlignment: Int = ImageSpan.ALIGN_BASELINE

    private lateinit var binding: LinkableTextViewBinding

    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
        // Set after setupAttributes, so a view inflated from XML with an action text or icon is
        // still not clickable until a setter or listener runs again.
        isClickable = false
    }

    /**
     * Clickability follows only the action parts; a main text alone never makes the view
     * clickable.
     */
    private fun updateClickable() {
        isClickable = actionText != null || actionIcon != null
    }

    /**
     * Open and called from init, so subclass overrides run before their own property initialisers;
     * they must only assign the binding.
     */
    open fun inflateBinding() {
        binding = LinkableTextViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    /**
     * Subclasses return their own layout's text view so that applyText renders into it.
     */
    open fun getTextView(): MaterialTextView {
        return binding.text
    }

    /**
     * Sets text color of link part
     *
     * @param color - color resource id
     */
    fun setActionColor(color: Int) {
        actionColor = color
        applyText()
    }

    /**
     * Sets custom icon drawable with text link if specified
     *
     * @param drawable custom icon to attach to text
     */
    fun setActionIcon(drawable: Drawable?) {
        actionIcon = drawable
        applyText()
        updateClickable()
    }

    /**
     * Sets custom icon aligment with text
     *
     * @param alignment ImageSpan alignment of the icon
     */
    fun setActionIconAlignment(alignment: Int) {
        actionIconAlignment = alignment
        applyText()
    }

    /**
     * Sets action call text, accepts Spannable
     *
     * @param actionText clickable link
     */
    fun setActionText(actionText: CharSequence?) {
        this.actionText = actionText
        applyText()
        updateClickable()
    }

    /**
     * Sets main text
     *
     * @param text main text
     */
    fun setMainText(text: CharSequence?) {
        mainText = text
        applyText()
    }

    /**
     * Callback that should be invoked when on complete view is pressed
     *
     * @param listener callback
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Overrides the clickability set by updateClickable: passing null makes the view not
        // clickable even when an action exists.
        isClickable = listener != null
        super.setOnClickListener(listener)
    }

    /**
     * Sets text view color of main text
     *
     * @param color - color resource id
     */
    fun setTextColor(color: Int) {
        textColor = color
        applyText()
    }

    /**
     * Set the text size
     * Possible values are 0 = regular, 1 = large
     *
     * @param textSize size 0 = regular, 1 = large
     */
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
        applyText()
    }

    /**
     * Sets up view attributes specified in xml
     *
     */
    open fun setupAttributes(attributes: AttributeSet) {
        // Each setter calls applyText, so the text is rebuilt once per attribute while XML
        // attributes are applied.
        context.getStyledAttributes(attributes, R.styleable.LinkableTextView) {
            setTextSize(getInt(R.styleable.LinkableTextView_textSize, 0))
            setMainText(getString(R.styleable.LinkableTextView_mainText))
            // The fallback is the colour resource that the theme gives, since ContextCompat.getColor
            // resolves it later.
            setTextColor(
                getResourceId(
                    R.styleable.LinkableTextView_textColor,
                    AttributeResolver.resolveAttr(context, ColorResourceIds.defaultTextColor)
                )
            )
            setActionText(getString(R.styleable.LinkableTextView_actionText))
            setActionIcon(getDrawable(R.styleable.LinkableTextView_actionIcon))
            setActionColor(
                getResourceId(
                    R.styleable.LinkableTextView_actionColor,
                    AttributeResolver.resolveAttr(context, ColorResourceIds.defaultActionColor)
                )
            )
            setActionIconAlignment(getInt(R.styleable.LinkableTextView_actionIconAlignment, ImageSpan.ALIGN_BASELINE))
        }
    }

    private fun applyText() {
        val textSize = resources.getDimensionPixelSize(
            if (this.textSize == 1) { DimenRes.textSizeLarge } else { DimenRes.textSizeRegular }
        )
        // A single space separates the two parts only when both are present, so neither text gets
        // a stray leading or trailing space.
        val gap = if (!mainText.isNullOrEmpty() && !actionText.isNullOrEmpty()) {
            " "
        } else {
            ""
        }
        val stringBuilder = SpannableStringBuilder()
        if (!mainText.isNullOrEmpty()) {
            val textSizeSpan = AbsoluteSizeSpan(textSize)
            // The color is stored as a resource id and resolved on every rebuild, so theme changes
            // apply on the next call.
            val colorSpan = textColor?.let { ForegroundColorSpan(ContextCompat.getColor(context, it)) }
            val mainTextStart = stringBuilder.length
            if (colorSpan != null) {
                val colorSpanStart = stringBuilder.length
                stringBuilder.append(mainText)
                stringBuilder.setSpan(colorSpan, colorSpanStart, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                stringBuilder.append(mainText)
            }
            stringBuilder.setSpan(textSizeSpan, mainTextStart, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        stringBuilder.append(gap)
        if (!actionText.isNullOrEmpty()) {
            val textSizeSpan = AbsoluteSizeSpan(textSize)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val actionStart = stringBuilder.length
            if (actionColor != null) {
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, actionColor!!))
                val colorSpanStart = stringBuilder.length
                stringBuilder.append(actionText)
                stringBuilder.setSpan(
                    colorSpan, colorSpanStart, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                stringBuilder.append(actionText)
            }
            stringBuilder.setSpan(boldSpan, actionStart, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(textSizeSpan, actionStart, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        actionIcon?.let {
            // Two spaces are appended and the image covers only the last one; the first gives a
            // gap between text and icon.
            stringBuilder.append("  ")
            // Tinting mutates the drawable passed in, so a drawable shared with other views is
            // tinted there as well.
            actionColor?.let { color -> it.setTint(resources.getColor(color, null)) }
            // ImageSpan draws using the drawable's bounds; without them, e.g. a 0x0 default, the
            // icon would not be visible.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val imageSpan = ImageSpan(it, actionIconAlignment)
            stringBuilder.setSpan(imageSpan, stringBuilder.length - 1, stringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Spannable buffer type keeps the spans editable on the text view after it is set.
        getTextView().setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }

    companion object
}
