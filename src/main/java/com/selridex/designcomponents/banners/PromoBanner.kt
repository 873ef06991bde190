/*
 * A promo row that inflates a status list-item layout into itself and exposes setters for title,
 * subtitle, action text and an end icon, most taking either text or a string resource. XML
 * attributes are applied once in init, after the binding exists, because every setter writes
 * through it. Visibility follows content: an empty subtitle or a missing end icon is hidden, and
 * the icon view appears only while a click listener is set.
 */
package com.selridex.designcomponents.banners

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListItemStatusBinding
import com.firstgreatwestern.R
import styles.getStyledAttributes

class PromoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: ListItemStatusBinding

    init {
        inflateBinding()
        // The setters dereference the lateinit binding, so inflation has to come first.
        attrs?.run { setupAttributes(this) }
    }

    fun setupAttributes(attributes: AttributeSet) =
        getStyledAttributes(context, attributes, R.styleable.PromoBanner) {
            setTitleText(getString(R.styleable.PromoBanner_Title))
            setSubtitleText(getString(R.styleable.PromoBanner_Subtitle))
            // Runs after setSubtitleText and overrides its visibility: with SubtitleHidden unset,
            // even a missing subtitle ends up VISIBLE but empty; with it true, the subtitle is
            // hidden whatever its text.
            setSubtitleVisible(getBoolean(R.styleable.PromoBanner_SubtitleHidden, false) .not())
            setActionText(getString(R.styleable.PromoBanner_ActionText))
            setIconEnd(getDrawable(R.styleable.PromoBanner_IconEnd))
        }

    fun inflateBinding() {
        binding = ListItemStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitleText(resId: Int) {
        setTitleText(resources.getText(resId))
    }

    fun setTitleText(text: CharSequence?) {
        binding.status.text = text
    }

    fun setSubtitleText(text: CharSequence?) {
        binding.subtitle.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subtitle.text = text
    }

    fun setSubtitleText(resId: Int) {
        // Unlike the CharSequence overload, this always shows the subtitle, even when the resource
        // text is empty.
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.text = resources.getText(resId)
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding.subtitle.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setActionText(text: CharSequence?) {
        binding.title.text = text
    }

    fun setActionText(resId: Int) {
        binding.title.text = resources.getText(resId)
    }

    fun setIconEnd(drawable: Drawable?) = drawable?.run {
        binding.badge.setImageDrawable(this)
        binding.badge.visibility = View.VISIBLE
    } ?: run {
        binding.badge.visibility = View.GONE
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        super.setOnClickListener(onClickListener)

        // View.setOnClickListener(null) leaves clickable as it was, so clearing the listener sets
        // it to false explicitly alongside hiding the icon.
        onClickListener?.run {
            this@PromoBanner.isClickable = true
            binding.icon.visibility = View.VISIBLE
        } ?: run {
            this@PromoBanner.isClickable = false
            binding.icon.visibility = View.GONE
        }
    }
}
