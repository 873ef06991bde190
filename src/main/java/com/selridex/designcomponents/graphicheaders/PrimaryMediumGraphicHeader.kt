/*
 * Builds a medium header as a FrameLayout around a three-text layout whose root can carry a
 * background drawable. The binding is inflated first in init, so setupAttributes and the setters
 * can write into its views. XML text attributes only fill the preview in the layout editor, and at
 * runtime setTexts supplies the content. The background attribute applies in every mode.
 */
package com.selridex.designcomponents.graphicheaders

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.MaterialTextTripleBinding
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes

class PrimaryMediumGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: MaterialTextTripleBinding

    init {
        inflateBinding()
        // Attribute reading is skipped for code-built views that have no AttributeSet.
        attrs?.let(::setupAttributes)
    }

    fun setTexts(
        header: CharSequence?,
        main: CharSequence?,
        subText: CharSequence?
    ) = with(binding) {
        // header and main are nullable, so a null value clears the text without hiding the view.
        text1.text = header
        text2.text = main
        text3.text = subText
        // Only the sub text is optional; when it is null, GONE removes it from layout.
        text3.visibility = if (subText != null) View.VISIBLE else View.GONE
    }

    fun inflateBinding() {
        binding = MaterialTextTripleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackgroundGraphicDrawable(background: Drawable?) {
        // A null drawable keeps the current background.
        background?.let { binding.layout.background = background }
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.PrimaryMediumGraphicHeader) {
            // Texts from attributes are only applied for the layout editor preview
            if (isInEditMode) {
                getString(R.styleable.PrimaryMediumGraphicHeader_headerTitleText)
                    ?.let { binding.text1.text = it }
                getString(R.styleable.PrimaryMediumGraphicHeader_headerBodyText)
                    ?.let { binding.text2.text = it }
                // This assignment can set null, unlike the title and body, which keep their layout
                // text when the attribute is missing.
                binding.text3.text = getString(R.styleable.PrimaryMediumGraphicHeader_headerSubText)
            }

            setBackgroundGraphicDrawable(getDrawable(R.styleable.PrimaryMediumGraphicHeader_headerBackground))
        }
    }
}
