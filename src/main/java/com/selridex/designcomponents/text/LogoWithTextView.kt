/*
 * Shows an image beside a text label inside a ConstraintLayout. Init inflates the binding, then
 * applies XML attributes through the same setters that callers use, and those setters write
 * straight into the bound views. The text, the logo resource and whether each part is visible all
 * come from the LogoWithTextView styleable.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageTextInflatedBinding
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R
import styles.getStyledAttributes

internal class LogoWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = DefaultStyleRes.defaultStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: ImageTextInflatedBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun inflateBinding() {
        binding = ImageTextInflatedBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setLogo(@DrawableRes logoRes: Int) = binding.image.setImageResource(logoRes)
    fun setLogoVisibility(shouldShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden part takes up no space in the constraint layout.
        binding.image.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun setText(string: CharSequence) = binding.text.setText(string)
    fun setTextVisibility(shouldShow: Boolean) {
        binding.text.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun setupAttributes(attributes: AttributeSet) = context.getStyledAttributes(
        attributes, R.styleable.LogoWithTextView
    ) {
        setText(getString(R.styleable.LogoWithTextView_text) ?: "")
        setLogo(getResourceId(R.styleable.LogoWithTextView_logo, 0))
        // Both the logo and the text stay visible unless the XML sets these flags to false.
        setLogoVisibility(getBoolean(R.styleable.LogoWithTextView_logoVisible, true))
        setTextVisibility(getBoolean(R.styleable.LogoWithTextView_textVisible, true))
    }
}
