package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CarParkingStationBinding

class StationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = CarParkingStationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shows the name as given, with no formatting.
     */
    fun setStationLabel(name: String) {
        binding.labelStationName.text = name
    }
}
