/*
 * Provides a full-size overlay with an indeterminate progress bar and an optional label, styled
 * from ProgressLayout XML attributes. The constructor inflates the views, raises them above their
 * siblings, reads each attribute once, recycles the TypedArray and then applies the progress
 * colour. The public setters act on the label only, and they do nothing in the layout editor,
 * where nothing is inflated.
 */
package com.selridex.uicomponents.progress

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.firstgreatwestern.R
import fx.ProgressLayoutBinding
import hx.applyProgressColor

class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var progressBar: ProgressBar? = null
    private var label: TextView? = null

    private var progressColor: Int? = null

    init {
        // Being clickable and focusable lets the overlay take touches and focus instead of the
        // views beneath it.
        isClickable = true
        isFocusable = true

        if (!isInEditMode) {
            val binding = ProgressLayoutBinding.inflate(LayoutInflater.from(context), this)
            progressBar = binding.progressBar
            progressBar?.isIndeterminate = true
            label = binding.progressLabel

            // The layout sits at z 50 and the bar at z 60, so both draw over siblings with lower
            // elevation.
            bringToFront()
            z = 50F
            progressBar?.let {
                it.bringToFront()
                it.z = 60F
            }

            val attributes =
                getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLayout)

            progressColor = attributes.getColor(
                R.styleable.ProgressLayout_progressColor, accentColor
            )

            setBackgroundColor(
                attributes.getColor(
                    R.styleable.ProgressLayout_progressBackgroundColor,
                    Color.parseColor("#80ffffff")
                )
            )

            // With no outline provider, the raised z casts no shadow.
            outlineProvider = null

            val labelColor = attributes.getColor(R.styleable.ProgressLayout_progressLabelColor, Color.WHITE)
            // White is the default, so only a different colour is applied, and a white label keeps
            // the colour set by the inflated layout.
            if (labelColor != Color.WHITE) {
                setProgressTextColor(labelColor)
            }

            setText(attributes.getText(R.styleable.ProgressLayout_progressLabel))

            val labelTextSize = attributes.getDimension(R.styleable.ProgressLayout_progressLabelSize, -1F)
            // -1 marks a missing size, and a size that is given is in pixels, as getDimension
            // returns it.
            val fontNotSet = labelTextSize == -1F
            if (!fontNotSet) {
                label?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            }

            label?.typeface = loadFont(attributes)

            attributes.recycle()

            progressColor?.let { color ->
                if (color == -1) return@let

                progressBar?.applyProgressColor(color)
            }
        }
    }

    /**
     * The value is computed on each read rather than stored, so its use in init works even though
     * it is declared after the block. It falls back to transparent when the theme gives no
     * colorAccent.
     */
    private val accentColor: Int
        get() {
            val typedValue = TypedValue()
            val a = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.colorAccent))
            val color = a.getColor(0, Color.TRANSPARENT)
            a.recycle()
            return color
        }

    /**
     * Loads the label typeface from the attributes, falling back to creating it from the font family name.
     */
    private fun loadFont(attributes : TypedArray) : Typeface {
        var fontTypeface: Typeface? = null

        try {
            fontTypeface = attributes.getFont(R.styleable.ProgressLayout_progressFont)
        } catch (e: Exception) {
            // fall back to the family name below
        }

        // When getFont throws or finds nothing, the attribute's string is used as a family name,
        // and Typeface.create with a null name gives the default typeface.
        val fontFamily = attributes.getString(R.styleable.ProgressLayout_progressFont)
        if (fontTypeface == null) {
            fontTypeface = Typeface.create(fontFamily, Typeface.NORMAL)
        }

        return fontTypeface
    }

    fun setProgressTextColor(progressLabelColor: Int) {
        label?.setTextColor(progressLabelColor)
    }

    fun setText(text: CharSequence?) {
        label?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        label?.text = text
    }

    /**
     * Unlike the pixel size read from XML, this uses TextView's default unit, scaled pixels.
     */
    fun setTextSize(size : Float) {
        label?.setTextSize(size)
    }
}
