/*
 * Builds, in code and without a layout file, a vertical, horizontally centred column with an icon
 * above a number. The setters fill the two views, the number also serving as the content
 * description. Selection is set on both the row and the icon, so the icon's drawable can show a
 * selected state.
 */
package com.selridex.feature.calrenia.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One seat of a seat list: its icon and number; a selected seat shows as selected.
 */
class SeatSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val number = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(icon)
        addView(number)
    }

    fun setSeatIcon(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    fun setSeatNumber(seatNumber: CharSequence?) {
        number.text = seatNumber
        // Screen readers announce the seat number, since the row has no other text of its own.
        contentDescription = seatNumber
    }

    fun setSeatSelected(selected: Boolean) {
        isSelected = selected
        icon.isSelected = selected
    }
}
