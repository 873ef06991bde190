/*
 * Shows how long ago the data was refreshed, in whole minutes. It starts at 0 minutes and is
 * updated through setRefreshTime, which takes a duration in milliseconds.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.RefreshTimeBinding
import com.firstgreatwestern.R

class RefreshView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = RefreshTimeBinding.inflate(LayoutInflater.from(context), this)

    init { setRefreshTime(0L) }

    /**
     * Integer division truncates: 150000 ms gives 2 minutes, and anything under 60000 ms gives 0.
     */
    private fun toMinutes(value: Long) = when {
        value == 0L -> 0
        else -> (value / 60 / 1000).toInt()
    }

    fun setRefreshTime(value: Long) {
        binding.refreshTime.text = context.getString(
            R.string.car_parking_info_last_refresh,
            toMinutes(value)
        )
    }
}
