/*
 * A three-line text banner: it inflates a layout holding three text views into itself and, when
 * built from XML, copies the LargeBanner header, body and footer string attributes into them.
 */
package com.selridex.designcomponents.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.TextTripleBinding
import com.firstgreatwestern.R
import styles.getStyledAttributes

class LargeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TextTripleBinding

    /**
     * These getters read through the binding, so they are only valid after inflateBinding has run
     * in init.
     */
    private val headerTextView: TextView
        get() = binding.text1

    private val bodyTextView: TextView
        get() = binding.text2

    private val footerTextView: TextView
        get() = binding.text3

    init {
        inflateBinding()
        // Instances built in code without attributes keep whatever text the inflated layout
        // defines.
        attrs?.run {
            setupAttributes(this)
        }
    }

    private fun inflateBinding() {
        binding = TextTripleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setHeaderText(text: CharSequence?) {
        headerTextView.text = text
    }

    private fun setBodyText(text: String?) {
        bodyTextView.text = text
    }

    private fun setFooterText(text: String?) {
        footerTextView.text = text
    }

    /**
     * An attribute that is not set yields null from getString, which leaves that text view empty.
     */
    private fun setupAttributes(attrs: AttributeSet) = getStyledAttributes(context, attrs, R.styleable.LargeBanner) {

        setHeaderText(getString(R.styleable.LargeBanner_HeaderText))
        setBodyText(getString(R.styleable.LargeBanner_BodyText))
        setFooterText(getString(R.styleable.LargeBanner_FooterText))
    }
}
