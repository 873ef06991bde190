/*
 * Shows a service's departure time, arrival station, arrival time and platform. Each value goes
 * into a field of the inflated summary layout: amount, title, subtitle and total. The binding is
 * inflated in init, so the setters can be used right after construction.
 */
package com.selridex.designcomponents.servicecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FareSummaryBinding
import styles.StyleIds.DefaultStyleRes

class ViewServiceCardTiming @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = DefaultStyleRes
) : ConstraintLayout(context, attr, defStyleAttr, defStyleRes) {

    lateinit var binding: FareSummaryBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = FareSummaryBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setDepartureTime(time: CharSequence) {
        binding.amount.text = time
    }

    fun setArrivalStation(station: CharSequence) {
        binding.title.text = station
    }

    fun setArrivalStationVisibility(visible: Boolean) {
        // GONE takes the station view out of layout entirely, not just out of sight. Views
        // constrained to it shift into its space.
        binding.title.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setArrivalTime(time: CharSequence) {
        binding.subtitle.text = time
    }

    fun setPlatform(platform: CharSequence) {
        binding.total.text = platform
    }

    fun setPlatformVisibility(visible: Boolean) {
        // The platform view is hidden the same way, with GONE, so the space it used is freed.
        binding.total.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
