/*
 * Lays out a label and a check box as one clickable horizontal row whose checked state is set only
 * from code.
 */
package com.selridex.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tappable row with a text and a check box; the screen handles the row's click and sets the
 * checked state, so the box itself takes no touches.
 */
class CheckManagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context)
    private val checkBox = CheckBox(context).apply {
        isClickable = false
        isFocusable = false
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // Zero width with weight 1 gives the label all the space the box leaves, which keeps the
        // box at the end however long the text is.
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkBox)
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun isChecked(): Boolean = checkBox.isChecked
}
