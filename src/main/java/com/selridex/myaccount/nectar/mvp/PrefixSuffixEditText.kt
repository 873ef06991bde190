/*
 * An EditText that shows a fixed prefix as a start compound drawable and paints an optional suffix
 * directly after the typed text. The prefix lives in a TextDrawable, and each draw gives it the
 * baseline of the first line and the shared textPaint. The suffix is painted by hand after
 * super.onDraw, using that same hint-coloured paint. Typeface changes are copied into textPaint
 * only once init has finished setting it up.
 */
package com.selridex.myaccount.nectar.mvp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.firstgreatwestern.R
import app.dialog.presenter.TextDrawable

class PrefixSuffixEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int=0): AppCompatEditText(context, attrs) {

    /**
     * Takes the hint colour, so the prefix and suffix both draw in the hint style rather than the
     * typed-text colour.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this.typeface
        }
    }

    private val prefixDrawable: TextDrawable by lazy {
        TextDrawable(paint)
    }

    var suffix: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var prefix: String = ""
        set(value) {
            field = value
            // Setting the drawable again after its text changes lets the view pick up the prefix
            // drawable's new content.
            prefixDrawable.text = value
            updateCompoundDrawables()
        }

    private var syncTypeface: Boolean = false
    private val textBounds = Rect()


    init {
        textPaint.textSize = textSize
        updateCompoundDrawables()
        // Set only after textPaint exists, so setTypeface calls made before this point leave
        // textPaint alone.
        syncTypeface = true

        context.obtainStyledAttributes(attrs, R.styleable.PrefixSuffixEditText).apply {
            prefix = getString(R.styleable.PrefixSuffixEditText_prefix) ?: ""
            suffix = getString(R.styleable.PrefixSuffixEditText_suffix)
            recycle()
        }
    }

    private fun updateCompoundDrawables() {
        setCompoundDrawablesRelative(prefixDrawable, null, null, null)
    }

    override fun onDraw(c: Canvas) {
        val lineBounds = getLineBounds(0, textBounds)


        prefixDrawable.apply {
            verticalOffset = lineBounds
            paint = textPaint
        }

        super.onDraw(c)

        c.apply {
            val actualText = text.toString()
            val hintText = prefixDrawable.text
            // Measures prefix and text together with textPaint, so with prefix "£" and text "12"
            // the suffix starts at paddingLeft plus the width of "£12".
            val suffixPosition = paddingLeft + textPaint.measureText(hintText + actualText)

            suffix?.let {
                // Lifting the line bottom by the descent puts the suffix on roughly the same
                // baseline as the typed text.
                drawText(it, suffixPosition, textBounds.bottom - textPaint.descent(), textPaint)
            }
        }
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // Skipped while the superclass constructor calls this, before textPaint is ready
        if (syncTypeface)
            textPaint.typeface = tf
        postInvalidate()
    }

    companion object
}
