/*
 * Builds an empty-state screen in a FrameLayout, with an image, three text lines, three extra info
 * rows and a button. Init inflates the layout and, when XML attributes are given, passes each
 * attribute to its setter in turn. Each text setter writes its text and hides its view when the
 * text is null or blank. Clicks go to the button rather than to the whole view.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.DetailsScreenBinding
import com.firstgreatwestern.R
import styles.getStyledAttributes

open class ListEmptyView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: DetailsScreenBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    internal fun inflateBinding() {
        binding = DetailsScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setButtonText(text: String?) {
        binding.button.setButtonText(text)
    }

    fun setExtraInfo1Text(text: String?) {
        // The extra info rows hide their whole container, icon included, rather than just the text
        // view.
        binding.header.let {
            it.text.text = text
            it.textWithIconContainer.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setExtraInfo2Text(text: String?) {
        binding.summary.let {
            it.text.text = text
            it.textWithIconContainer.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setExtraInfo3Text(text: String?) {
        binding.footer.let {
            it.text.text = text
            it.textWithIconContainer.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Null keeps whatever image the layout or an earlier call set.
     */
    fun setImage(drawable: Drawable?) {
        drawable?.let {
            binding.image.setImageDrawable(it)
        }
    }

    /**
     * Only the button receives the listener, so taps elsewhere on the view do not reach it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }

    fun setSubtitleBottomText(text: String?) {
        // This setter writes to the title view, while setTitleBottomText writes to the subtitle
        // view and setTitleTopText to the description view.
        binding.title.let {
            it.text = text
            it.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setTitleBottomText(text: String?) {
        binding.subtitle.let {
            it.text = text
            it.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setTitleTopText(text: String?) {
        binding.description.let {
            it.text = text
            // Uses INVISIBLE rather than GONE, so blank top text keeps its space and the views
            // below do not shift.
            it.visibility = if (text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        }
    }

    fun setupAttributes(attributes: AttributeSet) {

        // The attributes are applied in this order, and a missing text attribute arrives as null,
        // which hides its view.
        context.getStyledAttributes(attributes, R.styleable.LIST_EMPTY_VIEW) {
            setTitleTopText(getString(R.styleable.LIST_EMPTY_VIEW_TITLE_TOP_TEXT))
            val drawable = getDrawable(R.styleable.LIST_EMPTY_VIEW_IMAGE)
            setImage(drawable)
            setTitleBottomText(getString(R.styleable.LIST_EMPTY_VIEW_TITLE_BOTTOM_TEXT))
            setSubtitleBottomText(getString(R.styleable.LIST_EMPTY_VIEW_SUBTITLE_BOTTOM_TEXT))
            setExtraInfo1Text(getString(R.styleable.LIST_EMPTY_VIEW_EXTRA_INFO_1_TEXT))
            setExtraInfo2Text(getString(R.styleable.LIST_EMPTY_VIEW_EXTRA_INFO_2_TEXT))
            setExtraInfo3Text(getString(R.styleable.LIST_EMPTY_VIEW_EXTRA_INFO_3_TEXT))
            setButtonText(getString(R.styleable.LIST_EMPTY_VIEW_BUTTON_TEXT))
        }

    }
}
