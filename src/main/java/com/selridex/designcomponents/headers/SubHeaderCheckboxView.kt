/*
 * A checkable sub-header row that shows header, body and right-hand texts, and an icon that swaps
 * between checked and unchecked drawables. The parent's init block calls inflateBinding and then
 * setupAttributes before this class's own properties are initialised, so binding and any checked
 * value from XML are set during super construction. Taps on the clickable area go through toggle
 * and setChecked to the listener.
 */
package com.selridex.designcomponents.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import binding.TicketPortion
import com.firstgreatwestern.R.drawable as IconIds
import com.firstgreatwestern.R
import app.ui.styles.withStyledAttributes

class SubHeaderCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SubHeaderSingleLine(context, attrs, defStyle), Checkable {

    /**
     * View binding for the TicketPortion layout.
     */
    private lateinit var binding: TicketPortion

    /**
     * Must read this class's binding, because the parent's own binding is never inflated when
     * inflateBinding is overridden.
     */
    override val headerTextView: TextView
        get() = binding.headerText

    private val clickable: View
        get() = binding.clickable

    // Keeps any value already set by setupAttributes while the superclass was being constructed.
    private var checked: Boolean = isChecked()

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Null hides the view with GONE; any non-null text, even an empty one, shows it. The two
     * setters below behave the same way.
     */
    fun setBodyText(text: CharSequence?) {
        binding.bodyText.apply {
            this.text = text
            visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }

    fun setBodyTextRight(text: CharSequence?) {
        binding.bodyTextRight.apply {
            this.text = text
            visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }

    fun setHeaderTextRight(text: CharSequence?) {
        binding.headerTextRight.apply {
            this.text = text
            visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }

    override fun inflateBinding() {
        binding = TicketPortion.inflate(LayoutInflater.from(context), this, true)
        clickable.setOnClickListener { toggle() }
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.withStyledAttributes(attributes, R.styleable.subHeaderCheckbox) {
            setHeaderTextWithStyledSuffix(getString(R.styleable.subHeaderCheckbox_checkboxHeaderText))
            setBodyText(getString(R.styleable.subHeaderCheckbox_checkboxBodyText))
            setHeaderTextRight(getString(R.styleable.subHeaderCheckbox_checkboxHeaderTextRight))
            setBodyTextRight(getString(R.styleable.subHeaderCheckbox_checkboxBodyTextRight))
            // Runs while the listener is still null, so no callback fires. With the default false,
            // the value matches the field, so setChecked returns early and the icon is not set
            // here.
            setChecked(getBoolean(R.styleable.subHeaderCheckbox_checkboxChecked, false))
            setEnabled(getBoolean(R.styleable.subHeaderCheckbox_checkboxEnabled, true))
        }
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(check: Boolean) {
        // Calls with the current value are ignored: the drawable is not reloaded and no callback
        // fires.
        if (checked != check) {
            checked = check
            binding.icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (isChecked()) IconIds.checkboxChecked else IconIds.checkboxUnchecked,
                    context.theme
                )
            )
            onCheckedChangeListener?.onCheckedChanged(this, check)
        }
    }

    /**
     * Only the inner clickable and checkbox views change, not this FrameLayout's own enabled flag.
     * The clickable area is shown here even when no listener is set.
     */
    override fun setEnabled(enabled: Boolean) {
        clickable.isEnabled = enabled
        clickable.visibility = View.VISIBLE
        binding.checkbox.isEnabled = enabled
    }

    override fun toggle() {
        setChecked(!checked)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
        // Null hides the clickable area, so taps stop toggling; setChecked called from code still
        // works.
        updateClickableVisibility()
    }

    private fun updateClickableVisibility() {
        clickable.visibility = if (onCheckedChangeListener != null) View.VISIBLE else View.GONE
    }

    companion object {
        fun interface OnCheckedChangeListener {
            fun onCheckedChanged(view: SubHeaderCheckboxView, isChecked: Boolean)
        }
    }
}
