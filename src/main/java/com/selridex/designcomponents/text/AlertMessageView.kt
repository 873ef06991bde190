/*
 * Shows an alert row made of a leading icon, a message and a trailing image inside a colored
 * container, all inflated into this FrameLayout. Construction inflates the binding first and then,
 * only when XML attributes are present, applies the message type, text and icon from them. The
 * open container, icon, message and trailing-image getters all read the private binding, so they
 * fail until inflateBinding has assigned it. setMessageStyle turns theme attributes into colors
 * for the background, message text and icon tint.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ImageTextImageBinding
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import styles.getStyledAttributes
import util.resolveAttribute

open class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attributes, defStyleAttr) {

    private lateinit var binding: ImageTextImageBinding

    /**
     * Inflation must come first because setupAttributes reaches the views through the binding
     * getters.
     */
    init {
        inflateBinding()
        attributes?.let { setupAttributes(it) }
    }

    /**
     * A linear scan over the enum; an unmatched value such as 5 falls back to PRIMARY instead of
     * failing.
     */
    fun messageStyleFromValue(value: Int): MessageStyle {
        for (style in MessageStyle.values()) {
            if (value == style.value) {
                return style
            }
        }
        return MessageStyle.PRIMARY
    }

    open fun inflateBinding() {
        binding = ImageTextImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open val container: ConstraintLayout
        get() = binding.layout

    open val crossIV: ImageView
        get() = binding.secondImage

    open val icon: ImageView
        get() = binding.firstImage

    open val message: TextView
        get() = binding.label

    /**
     * A resource id of 0 hides the icon and leaves its previous image in place; any other id sets
     * the image and shows it.
     */
    open fun setIcon(@DrawableRes res: Int) {
        icon.apply {
            if (res != 0) setImageResource(res)
            visibility = if (res != 0) View.VISIBLE else View.GONE
        }
    }

    fun setMessageStyle(messageStyle: MessageStyle) {

        // The resolved attribute is passed to getColor as a color resource id, so the theme
        // attribute must point at a color resource.
        val bgColor = ContextCompat.getColor(context, when (messageStyle) {
            MessageStyle.PRIMARY -> context.resolveAttribute(ColorIds.primaryBackgroundColor)
            MessageStyle.SECONDARY -> context.resolveAttribute(ColorIds.secondaryBackgroundColor)
        })

        val accentColor = ContextCompat.getColor(context, when (messageStyle) {
            MessageStyle.PRIMARY -> context.resolveAttribute(ColorIds.primaryTextColor)
            MessageStyle.SECONDARY -> context.resolveAttribute(ColorIds.secondaryTextColor)
        })


        // Both styles resolve the same iconColor attribute, so the icon tint does not change with
        // the style.
        val iconColor = ContextCompat.getColor(context, when (messageStyle) {
            MessageStyle.PRIMARY -> context.resolveAttribute(ColorIds.iconColor)
            MessageStyle.SECONDARY -> context.resolveAttribute(ColorIds.iconColor)
        })

        container.setBackgroundColor(bgColor)
        icon.setColorFilter(iconColor)

        message.setTextColor(accentColor)
    }

    open fun setMessageText(text: CharSequence?) {
        message.text = text
    }

    /**
     * messageType falls back to PRIMARY's value 0 when absent, and a missing icon yields 0, which
     * hides the icon.
     */
    open fun setupAttributes(attributes: AttributeSet) {
        getStyledAttributes(
            context,
            attributes,
            R.styleable.AlertMessageView
        ) {
            setMessageStyle(
                messageStyleFromValue(
                    getInt(
                        R.styleable.AlertMessageView_messageType,
                        MessageStyle.PRIMARY.value
                    )
                )
            )

            setMessageText(getString(R.styleable.AlertMessageView_messageText))
            setIcon(getResourceId(R.styleable.AlertMessageView_icon, 0))
        }
    }

    /**
     * value is the integer that the messageType XML attribute carries.
     */
    enum class MessageStyle(val value: Int) {
        PRIMARY(0),
        SECONDARY(1)
    }
}
