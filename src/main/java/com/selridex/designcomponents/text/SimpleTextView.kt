/*
 * Wraps an inflated header layout and exposes its title view as a message whose text, text
 * appearance and text color can be set from XML or code. Init inflates first because the message
 * accessor reads the binding on every call. It then applies the attributes in a fixed order.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.firstgreatwestern.R.color as AppColorRes
import app.ui.binding.HeaderBinding
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R
import styles.withStyledAttributes

class SimpleTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    private lateinit var binding: HeaderBinding

    private val container: ConstraintLayout
        get() = binding.container

    private val message: TextView
        get() = binding.title

    init {
        inflateBinding()
        attributes?.let(::setupAttributes)
    }

    private fun inflateBinding() {
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupAttributes(attributes: AttributeSet) {
        withStyledAttributes(context, attributes, R.styleable.SimpleTextView) {
            setMessageText(getString(R.styleable.SimpleTextView_messageText))

            setMessageTextAppearance(
                getResourceId(R.styleable.SimpleTextView_messageTextAppearance, DefaultStyleRes.defaultTextAppearance)
            )

            // Color is set after the appearance because a text appearance style can carry its own
            // text color. In this order, messageTextColor wins, or the app default color when that
            // attribute is absent.
            setMessageTextColor(
                getColor(
                    R.styleable.SimpleTextView_messageTextColor,
                    ContextCompat.getColor(context, AppColorRes.defaultTextColor)
                )
            )
        }
    }

    /**
     * A null value, such as a missing messageText attribute gives, leaves the title empty.
     */
    fun setMessageText(value: CharSequence?) {
        message.text = value
    }

    fun setMessageTextAppearance(@StyleRes value: Int) {
        message.setTextAppearance(value)
    }

    fun setMessageTextColor(@ColorInt value: Int) {
        message.setTextColor(value)
    }
}
