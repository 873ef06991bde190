/*
 * Shows one labelled value row with an optional separator. Its initial label and separator state
 * come from XML attributes, and setLabel, setValue and setSeparatorVisibility change them at
 * runtime.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.firstgreatwestern.R.styleable as StyleableIds
import app.ui.binding2.CarParkInfoItemBinding
import com.firstgreatwestern.R

class CarParkInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CarParkInfoItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {

        // The styleable entries are read by index: 1 is the label string resource (the
        // total-spaces label by default) and 0 is the separator flag (true by default); the array
        // is recycled once both are read.
        context.obtainStyledAttributes(attrs, StyleableIds.CarParkInfoItem, 0, 0).apply {
            binding.label.text =
                this@CarParkInfoItem.resources.getString(
                    getResourceId(1, R.string.car_parking_occupancy_total_spaces_label)
                )

            setSeparatorVisibility(getBoolean(0, true))
        }.recycle()
    }

    fun setLabel(labelValue: String) {
        binding.label.text = labelValue
    }

    fun setValue(infoValue: String) {
        binding.value.text = infoValue
    }

    fun setSeparatorVisibility(visible: Boolean) {
        binding.separator.visibility = when {
            // A hidden separator is made INVISIBLE rather than GONE, so the row keeps its height.
            visible -> VISIBLE
            else -> INVISIBLE
        }
    }
}
