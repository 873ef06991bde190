/*
 * Builds a large header as a FrameLayout that inflates a four-text grid holding an image and a
 * background layout. The view fills itself from XML attributes at construction and from the
 * setters afterwards. The init block must inflate the binding before it reads attributes, because
 * attribute handling writes into the bound views and an uninitialised lateinit binding would
 * throw. Text attributes only apply in the editor preview, so at runtime callers supply texts
 * through setTexts, while the icon and background attributes always apply.
 */
package com.selridex.designcomponents.graphicheaders

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.TextGridBinding
import com.firstgreatwestern.R.dimen as DimenRes
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes

class PrimaryLargeGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TextGridBinding

    init {
        inflateBinding()
        // attrs is null when the view is built in code, so no attributes are read.
        attrs?.let(::setupAttributes)
    }

    fun setTexts(
        headerText: CharSequence,
        mainText: CharSequence,
        subText: CharSequence? = null,
        footer: CharSequence? = null
    ) = with(binding) {
        text1.text = headerText
        text2.text = mainText
        // Optional lines use GONE so they take no space; for example, setTexts("A", "B") hides
        // both text3 and text4.
        text3.visibility = if (subText != null) View.VISIBLE else View.GONE
        text3.text = subText
        text4.visibility = if (footer != null) View.VISIBLE else View.GONE
        text4.text = footer
    }

    fun inflateBinding() {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = TextGridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackgroundGraphicColor(@ColorRes colorRes: Int?) {
        with(binding.layout) {
            // Keeps the current left, top and right padding and replaces only the bottom; this
            // happens even when colorRes is null.
            setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(DimenRes.backgroundGraphicPaddingBottom))
            colorRes?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        }
    }

    fun setBackgroundGraphicDrawable(background: Drawable?) {
        // A null drawable leaves the existing background as it is instead of clearing it, and
        // setCenterIcon treats a null icon the same way.
        background?.let { binding.layout.background = background }
    }

    fun setCenterIcon(drawable: Drawable?) {
        drawable?.let { binding.image.setImageDrawable(drawable) }
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.PrimaryLargeGraphicHeader) {
            // Texts from attributes are only applied for the layout editor preview
            if (isInEditMode) {
                getString(R.styleable.PrimaryLargeGraphicHeader_headerTitleText)?.let { binding.text1.text = it }
                getString(R.styleable.PrimaryLargeGraphicHeader_headerBodyText)?.let { binding.text2.text = it }
                // Unlike the title and body, these two are assigned even when null, and their
                // visibility is not changed here.
                binding.text3.text = getString(R.styleable.PrimaryLargeGraphicHeader_headerSubText)
                binding.text4.text = getString(R.styleable.PrimaryLargeGraphicHeader_headerFooterText)
            }

            // getDrawable yields null when the attribute is absent, and these setters ignore null.
            setCenterIcon(getDrawable(R.styleable.PrimaryLargeGraphicHeader_headerCenterIcon))
            setBackgroundGraphicDrawable(getDrawable(R.styleable.PrimaryLargeGraphicHeader_headerBackground))
        }
    }
}
