/*
 * Builds a large two-text header as a FrameLayout with a background layout, inflated in init
 * before attributes are read. Unlike the other headers, its XML title and body attributes apply at
 * runtime as well as in the editor preview. setTexts can later replace both texts and hide the
 * body.
 */
package com.selridex.designcomponents.graphicheaders

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.TextPairBinding
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes

class SecondaryLargeGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TextPairBinding

    init {
        inflateBinding()
        // attrs is null when the view is built in code, so no attributes are read.
        attrs?.let(::setupAttributes)
    }

    fun setTexts(
        headerText: CharSequence,
        main: CharSequence?
    ) = with(binding) {
        text1.text = headerText
        // A null main text hides text2 with GONE, so only the header remains.
        text2.visibility = if (main != null) View.VISIBLE else View.GONE
        text2.text = main
    }

    fun inflateBinding() {
        binding = TextPairBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackgroundGraphicDrawable(background: Drawable?) {
        // A null drawable leaves the existing background in place.
        background?.let { binding.layout.background = it }
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.SecondaryLargeGraphicHeader) {
            getString(R.styleable.SecondaryLargeGraphicHeader_headerTitleText)?.let { binding.text1.text = it }
            // The body is set even when it is null, and its visibility stays unchanged until
            // setTexts runs.
            binding.text2.text = getString(R.styleable.SecondaryLargeGraphicHeader_headerBodyText)
            setBackgroundGraphicDrawable(getDrawable(R.styleable.SecondaryLargeGraphicHeader_headerBackground))
        }
    }
}
