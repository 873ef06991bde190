/*
 * Inflates the banner layout into itself and then applies any XML attributes for the title,
 * subtitle, action text and end icon. Each setter writes into a child view of the binding. The
 * subtitle and end icon hide themselves when given nothing. Setting a click listener also shows or
 * hides the action icon. The binding must exist before any setter runs, and the init block's order
 * ensures this.
 */
package com.selridex.designcomponents.banners

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.firstgreatwestern.R
import com.selridex.designsystem.TypedArrayHelper
import com.selridex.designsystem.databinding.ViewBannerBinding

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewBannerBinding

    /**
     * Inflation must come before setupAttributes, because every setter reads the lateinit binding,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun inflateBinding() {
        binding = ViewBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitleText(title: CharSequence?) {
        binding.title.text = title
    }

    fun setTitleText(@StringRes title: Int) {
        binding.title.text = resources.getText(title)
    }

    fun setSubtitleText(subtitle: CharSequence?) {
        // A null or "" subtitle collapses the view with GONE, so it takes no space.
        binding.subtitle.isVisible = subtitle.isNullOrEmpty().not()
        binding.subtitle.text = subtitle
    }

    /**
     * This overload always shows the subtitle, even when the resource text is empty, unlike the
     * CharSequence overload.
     */
    fun setSubtitleText(@StringRes subtitle: Int) {
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.text = resources.getText(subtitle)
    }

    fun setActionText(action: CharSequence?) {
        binding.action.text = action
    }

    fun setActionText(@StringRes action: Int) {
        binding.action.text = resources.getText(action)
    }

    /**
     * With null the view is only hidden, and any earlier drawable stays set on it.
     */
    fun setIconEnd(drawable: Drawable?) {
        binding.iconEnd.apply {
            if (drawable != null) {
                setImageDrawable(drawable)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The listener decides whether the banner is clickable. Passing null makes the banner
     * non-clickable and hides the action icon.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        if (l != null) {
            isClickable = true
            binding.actionIcon.visibility = View.VISIBLE
        } else {
            isClickable = false
            binding.actionIcon.visibility = View.GONE
        }
    }

    /**
     * Every attribute is applied even when it is absent. A missing text attribute gives null,
     * which hides the subtitle, and a missing drawable gives null, which hides the end icon.
     */
    fun setupAttributes(attributes: AttributeSet) {
        TypedArrayHelper.useStyledAttributes(context, attributes, R.styleable.Banner) {
            setTitleText(getString(R.styleable.Banner_titleText))
            setSubtitleText(getString(R.styleable.Banner_subtitleText))
            setActionText(getString(R.styleable.Banner_actionText))
            setIconEnd(getDrawable(R.styleable.Banner_iconEnd))
        }
    }
}
