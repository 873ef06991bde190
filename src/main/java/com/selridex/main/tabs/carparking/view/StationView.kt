/*
 * Station header for car parking. It shows the station name and one of three states for the live
 * counts: loading, unavailable with a "coming soon" note, or the available and total counts.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CarParkingStationBinding

class StationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = CarParkingStationBinding.inflate(LayoutInflater.from(context), this)

    fun setStationLabel(name: String) {
        binding.labelStationName.text = name
    }

    /** Live counts being fetched: neither the counts nor the "coming soon" note show. */
    fun showLoading() {
        binding.liveDataComingSoon.visibility = GONE
        // INVISIBLE, unlike GONE in clear, keeps the occupancy view's space, so the layout does
        // not jump when the counts arrive.
        binding.occupancyView.visibility = INVISIBLE
    }

    /** No live counts for this car park. */
    fun clear() {
        binding.occupancyView.visibility = GONE
        binding.liveDataComingSoon.visibility = VISIBLE
    }

    /**
     * Shows the counts as given; nothing here checks that available is no more than total.
     */
    fun update(available: Int, total: Int) {
        binding.liveDataComingSoon.visibility = GONE
        binding.occupancyView.visibility = VISIBLE
        binding.occupancyView.binding.availableSpaces.text = available.toString()
        binding.occupancyView.binding.totalSpaces.text = total.toString()
    }
}
