/*
 * Alert banner on top of AlertMessageView. It inflates its own layout and hands its container,
 * icon and message views to the base class through overridden properties. It then fills them from
 * AlertMessageView attributes. The icon, link button and caption are each shown or hidden
 * depending on whether a value is supplied, and the horizontal padding comes from one of two
 * dimensions chosen by LayoutPosition.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.ui.binding.MessagingBannerBinding
import extensions.ConstraintConnection
import extensions.applyConstraint
import com.firstgreatwestern.R.dimen as DimenRes
import com.firstgreatwestern.R
import com.firstgreatwestern.R.id as ViewIds
import styles.getStyledAttributes

class MessagingBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AlertMessageView(context, attrs, defStyleAttr) {

    private lateinit var binding: MessagingBannerBinding
    /**
     * Getters read through the binding on every access, so they work only after inflateBinding has
     * run.
     */
    private val caption: TextView get() = binding.caption
    private val linkButton: MaterialButton get() = binding.linkButton

    enum class LayoutPosition {
        FULL_WIDTH,
        INSET_WIDTH
    }

    override val container: ConstraintLayout get() = binding.alertContainer

    public override val icon: ImageView get() = binding.icon

    override val message: TextView get() = binding.message

    override fun inflateBinding() {
        binding = MessagingBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setIcon(@DrawableRes icon: Int) {
        this.icon.apply {
            // A zero resource id means no icon: the image is left as it is and the view is hidden.
            if (icon != 0) {
                setImageResource(icon)
            }
            visibility = if (icon == 0) View.GONE else View.VISIBLE
        }
    }

    override fun setMessageText(message: CharSequence?) {
        this.message.text = message
    }

    fun setLinkText(text: CharSequence?) {
        linkButton.also {
            // Only null hides the button; an empty string still shows it, with no text.
            if (text != null) {
                it.text = text
                it.visibility = View.VISIBLE
            } else {
                linkButton.visibility = View.GONE
            }
        }
    }

    fun setCaptionText(text: CharSequence?) {
        // Null leaves the caption and the constraints untouched, so this method never hides a
        // caption that is already showing.
        if (text != null) {
            caption.text = text
            caption.visibility = View.VISIBLE
            // Adjust the container constraints for the visible caption
            container.applyConstraint(
                ConstraintConnection(ViewIds.constrainedView, 3, ViewIds.constraintAnchorView, 4)
            )
        }
    }

    fun setLinkOnClickListener(onClickListener: OnClickListener?) {
        linkButton.setOnClickListener(onClickListener)
    }

    fun setLayoutPositioning(layoutPositioning: LayoutPosition) {
        val padding = when (layoutPositioning) {
            LayoutPosition.FULL_WIDTH -> resources.getDimensionPixelSize(DimenRes.fullWidthPadding)
            LayoutPosition.INSET_WIDTH -> resources.getDimensionPixelSize(DimenRes.insetWidthPadding)
        }
        // Only start and end padding change; top and bottom keep the container's current values.
        container.run {
            setPaddingRelative(
                padding,
                paddingTop,
                padding,
                paddingBottom
            )
        }
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(
            attributes, R.styleable.AlertMessageView
        ) {
            setMessageText(getString(R.styleable.AlertMessageView_message))
            setCaptionText(getString(R.styleable.AlertMessageView_caption))
            setLinkText(getString(R.styleable.AlertMessageView_linkText))
            setIcon(getResourceId(R.styleable.AlertMessageView_icon, 0))
        }
        // Runs after the attributes are read, so every banner inflated from XML starts at full
        // width until a caller changes it.
        setLayoutPositioning(LayoutPosition.FULL_WIDTH)
    }
}
