/*
 * Shows the primary and outlined button pair from a ButtonPairBinding layout, with an optional
 * title line below it. The base constructor calls the overridden inflateBinding. The overridden
 * buttonPrimary, buttonOutlined and buttonContainer getters then send every inherited setter to
 * this layout's views, so the base class's own binding is never used.
 */
package com.selridex.designcomponents.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonPairBinding
import com.firstgreatwestern.R
import styles.withStyledAttributes
import com.google.android.material.button.MaterialButton

class PrimaryButtonSurface @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PrimaryButton(context, attributes, defStyleAttr) {

    private lateinit var binding: ButtonPairBinding

    override fun inflateBinding() {
        binding = ButtonPairBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBottomText(text:String?){
        // A null text hides the title, but an empty string still shows it.
        binding.title.visibility = if(text!=null) View.VISIBLE else View.GONE
        binding.title.text = text
    }

    override fun setupAttributes(attributes: AttributeSet) {

        // Reads the surface styleable rather than the base one, so the base removePadding option
        // has no effect here.
        context.withStyledAttributes(attributes, R.styleable.primaryButtonSurfaceStyleable) { typedArray ->
            setButtonText(typedArray.getString(R.styleable.primaryButtonSurfaceStyleable_primaryButtonSurfaceText))

            setTextAllCaps(typedArray.getBoolean(R.styleable.primaryButtonSurfaceStyleable_primaryButtonSurfaceAllCaps, true))

            setButtonEnabled(typedArray.getBoolean(R.styleable.primaryButtonSurfaceStyleable_primaryButtonSurfaceEnabled, true))

            // Unknown values fall back to PRIMARY. For example, 1 maps to OUTLINED, which hides
            // the filled button and shows the outlined one.
            setButtonType(buttonTypeFromValue(
                typedArray.getInt(R.styleable.primaryButtonSurfaceStyleable_primaryButtonSurfaceType, ButtonType.PRIMARY.value)))

            setButtonPaddingStyle(
                paddingStyleFromValue(typedArray.getInt(R.styleable.primaryButtonSurfaceStyleable_primaryButtonSurfacePaddingStyle, PaddingStyle.DEFAULT.value)))

            setBottomText(typedArray.getString(R.styleable.primaryButtonSurfaceStyleable_primaryButtonSurfaceBottomText))
        }
    }

    /**
     * Changes only the first button; the outlined button keeps the caps setting from its layout.
     */
    fun setTextAllCaps(boolean: Boolean) {
        binding.firstButton.isAllCaps = boolean
    }

    override val buttonPrimary: MaterialButton
        get() = binding.firstButton

    override val buttonOutlined: MaterialButton
        get() = binding.secondButton

    /**
     * Padding styles act on secondLayout. For example, TOP_ONLY sets its bottom padding to zero.
     */
    override val buttonContainer: ConstraintLayout
        get() = binding.secondLayout
}
