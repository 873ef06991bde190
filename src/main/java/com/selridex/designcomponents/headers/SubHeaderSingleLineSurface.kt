/*
 * Header row variant that inflates its own layout in place of the parent's and reads the same
 * singleLineHeaderText attribute into it.
 */
package com.selridex.designcomponents.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import binding.RailCard
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes

open class SubHeaderSingleLineSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SubHeaderSingleLine(context, attrs, defStyle) {

    /**
     * View binding for the RailCard layout.
     */
    private lateinit var binding: RailCard

    override val headerTextView: TextView
        get() = binding.headerText

    override fun inflateBinding() {
        binding = RailCard.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Mirrors the parent's attribute reading. The text lands in this class's header view through
     * the overridden headerTextView.
     */
    override fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.subHeaderSingleLine) {
            setHeaderTextWithStyledSuffix(getString(R.styleable.subHeaderSingleLine_singleLineHeaderText))
        }
    }
}
