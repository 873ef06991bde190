/*
 * Surface header row that adds an info icon, body text, a price label and a Compose slot for price
 * content. It replaces the parent's layout with its own, so the parent's binding is never inflated
 * and headerTextView must point here. From XML it sets the header, body and price, then recolours
 * the price with the surfaceIconColor resource or the theme's icon tint.
 */
package com.selridex.designcomponents.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import binding.SubHeaderSurfaceBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes
import util.bold
import util.colored
import util.resolveAttribute
import util.resolveColor

class SubHeaderSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    SubHeaderSingleLineSurface(context, attrs, defStyle) {

    /**
     * View binding for the SubHeaderSurfaceBinding layout.
     */
    private lateinit var binding: SubHeaderSurfaceBinding

    override fun inflateBinding() {
        binding = SubHeaderSurfaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setInfoIcon(visible: Boolean, callback: (() -> Unit)?) {
        binding.infoIcon.run {
            isVisible = visible
            // The click listener is set even when the icon is hidden; with a null callback, taps
            // do nothing.
            setOnClickListener { callback?.invoke() }
        }
    }

    override val headerTextView: TextView
        get() = binding.headerText

    fun setHeaderTextColored(
        @ColorRes headerTextColorId: Int?,
        headerText: String?,
        headerTextBold: Boolean = false
    ) = headerTextColorId.resolveColor(headerText) { resolvedColor, headerTextValue ->
        var colored = colored(ContextCompat.getColor(context, resolvedColor), headerTextValue)
        if (headerTextBold) colored = colored.bold()
        // Writes the coloured text to the price view, not the header. The view's visibility stays
        // as setPriceText last set it.
        binding.price.setText(colored, TextView.BufferType.SPANNABLE)
    }

    /**
     * A null text hides the view with GONE but keeps its previous text; setPriceText below works
     * the same way.
     */
    fun setBodyText(text: String?) = with(binding.body) {
        if (text != null) {
            this.text = text
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    // Shows the given Compose content in the header's price slot.
    fun setHeaderPriceContent(content: @Composable () -> Unit) {
        with(binding.priceContent) {
            // The composition is disposed when the view tree's lifecycle owner is destroyed rather
            // than on detach, so the content survives the view being detached and reattached. Each
            // call replaces the earlier content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { content() }
        }
    }

    fun setPriceText(text: String?) = with(binding.price) {
        if (text != null) {
            this.text = text
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.subHeaderView) {
            setHeaderTextWithStyledSuffix(getString(R.styleable.subHeaderView_surfaceHeaderText))
            setBodyText(getString(R.styleable.subHeaderView_surfaceBodyText))
            val priceText = getString(R.styleable.subHeaderView_surfacePriceText)

            // Set first so that the raw text decides whether the price view is shown or hidden.
            // The coloured call below then only replaces its text.
            setPriceText(priceText)
            getResourceId(
                R.styleable.subHeaderView_surfaceIconColor,
                context.resolveAttribute(ColorIds.iconTintColor)
            ).run {
                setHeaderTextColored(
                    this,
                    priceText,
                )
            }
        }
    }
}
