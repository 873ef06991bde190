package com.selridex.designcomponents.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoButtonBinding
import com.firstgreatwestern.R
import styles.withStyledAttributes
import com.google.android.material.button.MaterialButton

/**
 * A generic button that shows either a primary or an outlined button.
 */
open class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * Called from init before subclass initializers; overrides must only assign.
     */
    open fun inflateBinding() {
        binding = TwoButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private lateinit var binding: TwoButtonBinding

    /**
     * A button type to be used in the component.
     *
     * PRIMARY is a button with a background
     * OUTLINED is a stroke button without a background
     */
    enum class ButtonType(val value: Int) {
        PRIMARY(0), OUTLINED(1)
    }

    enum class PaddingStyle(val value: Int) {
        DEFAULT(0), TOP_ONLY(1), BOTTOM_ONLY(2), NO_PADDING(3)
    }

    /**
     * Unknown values fall back to PRIMARY, e.g. 5 gives PRIMARY.
     */
    fun buttonTypeFromValue(value: Int): ButtonType {
        for (type in ButtonType.values()) {
            if (value == type.value) {
                return type
            }
        }
        return ButtonType.PRIMARY
    }

    /**
     * Unknown values fall back to DEFAULT, which leaves padding as inflated.
     */
    fun paddingStyleFromValue(value: Int): PaddingStyle {
        for (style in PaddingStyle.values()) {
            if (value == style.value) {
                return style
            }
        }
        return PaddingStyle.DEFAULT
    }

    init {
        inflateBinding()
        if (attributes != null) {
            setupAttributes(attributes)
        }
    }

    /**
     * Sets if this button is enabled or disabled. By default it's enabled
     *
     * @param enabled a [Boolean]
     */
    fun setButtonEnabled(enabled: Boolean) {
        // Both buttons are updated so a later setButtonType switch keeps the state.
        buttonPrimary.isEnabled = enabled
        buttonOutlined.isEnabled = enabled
    }

    /**
     * Sets the click listener of both buttons
     *
     * @param l an [OnClickListener]
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Replaces the FrameLayout listener; clicks reach only the inner buttons.
        buttonPrimary.setOnClickListener(l)
        buttonOutlined.setOnClickListener(l)
    }

    /**
     * Sets the type of the button [ButtonType]
     *
     * @param buttonType a [ButtonType]
     */
    fun setButtonType(buttonType: ButtonType) {
        // Exactly one of the two buttons is visible at a time.
        buttonPrimary.visibility = if (buttonType == ButtonType.PRIMARY) View.VISIBLE else View.GONE
        buttonOutlined.visibility = if (buttonType == ButtonType.OUTLINED) View.VISIBLE else View.GONE
    }

    /**
     * Sets the button text
     *
     * @param text a [String]
     */
    fun setButtonText(text: String?) {
        buttonPrimary.text = text
        buttonOutlined.text = text
    }

    /**
     * Sets the padding style of the button container
     *
     * @param paddingStyle a [PaddingStyle]
     */
    fun setButtonPaddingStyle(paddingStyle: PaddingStyle) {
        when(paddingStyle){
            // Padding is only ever cleared from the current values, never restored, so a later
            // DEFAULT call does not bring back removed padding.
            PaddingStyle.TOP_ONLY -> buttonContainer.setPadding(buttonContainer.paddingLeft, buttonContainer.paddingTop, buttonContainer.paddingRight, 0)
            PaddingStyle.BOTTOM_ONLY -> buttonContainer.setPadding(buttonContainer.paddingLeft, 0, buttonContainer.paddingRight, buttonContainer.paddingBottom)
            PaddingStyle.NO_PADDING -> buttonContainer.setPadding(buttonContainer.paddingLeft, 0, buttonContainer.paddingRight, 0)
            else -> {}
        }
        // Needed only for redraw; setPadding already requests layout.
        invalidate()
    }

    /**
     * Sets the button info
     *
     * @param attributes a [AttributeSet]
     */
    open fun setupAttributes(attributes: AttributeSet) {
        // Removing padding first means later padding styles work from zero.
        context.withStyledAttributes(attributes, R.styleable.primaryButtonStyleable) { typedArray ->

            if (typedArray.getBoolean(R.styleable.primaryButtonStyleable_primaryButtonRemovePadding, false)) binding.layout.setPadding(
                0, 0, 0, 0
            )

            // Text is uppercased by default unless the attribute is false.
            buttonPrimary.isAllCaps = typedArray.getBoolean(R.styleable.primaryButtonStyleable_primaryButtonAllCaps, true)
            buttonOutlined.isAllCaps = typedArray.getBoolean(R.styleable.primaryButtonStyleable_primaryButtonAllCaps, true)


            setButtonText(typedArray.getString(R.styleable.primaryButtonStyleable_primaryButtonText))

            setButtonEnabled(typedArray.getBoolean(R.styleable.primaryButtonStyleable_primaryButtonEnabled, true))

            setButtonType(buttonTypeFromValue(typedArray.getInt(R.styleable.primaryButtonStyleable_primaryButtonType, ButtonType.PRIMARY.value)))

            setButtonPaddingStyle(
                    paddingStyleFromValue(typedArray.getInt(R.styleable.primaryButtonStyleable_primaryButtonPaddingStyle, PaddingStyle.DEFAULT.value)))
        }
    }

    open val buttonContainer: ConstraintLayout
        get() = binding.layout

    open val buttonPrimary: MaterialButton
        get() = binding.firstButton

    open val buttonOutlined: MaterialButton
        get() = binding.secondButton
}
