/*
 * Shows a reference card made from an inflated layout with three text fields: the title holds the
 * reference, the amount field holds its label, and the note holds optional subtext. Init inflates
 * the layout into this frame before it applies XML attributes, because every setter writes through
 * the binding and would fail while it is unset.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import app.ui.binding.TicketSummaryBinding
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R
import styles.withStyledAttributes

class ReferenceCardView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = DefaultStyleRes.defaultStyle
) : FrameLayout(context, attributes, defStyleAttr, defStyleRes) {

    private lateinit var binding: TicketSummaryBinding

    init {
        inflateBinding()
        attributes?.let(::setupAttributes)
    }

    fun inflateBinding() {
        binding = TicketSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setReference(string: String) {
        binding.title.text = string
    }

    fun setReferenceLabel(string: String) {
        binding.amount.text = string
    }

    fun setReferenceSubtext(value: String?) {
        binding.note.text = value
        // A null value hides the note with GONE, so it takes no space. An empty string still
        // counts as present and leaves the note visible.
        binding.note.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    fun setupAttributes(attributes: AttributeSet) {
        withStyledAttributes(context, attributes, R.styleable.ReferenceCardView) {
            setReferenceLabel(getString(R.styleable.ReferenceCardView_referenceLabel).orEmpty())

            setReference(getString(R.styleable.ReferenceCardView_reference).orEmpty())

            // There is no orEmpty here, so a missing referenceSubtext attribute arrives as null
            // and hides the note.
            setReferenceSubtext(getString(R.styleable.ReferenceCardView_referenceSubtext))
        }
    }

}
