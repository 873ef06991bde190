/*
 * Fills the three spaces rows: total spaces, blue badge spaces and EV bays.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CarParkingSpacesBinding

class SpacesView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val binding = CarParkingSpacesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The total and blue badge counts arrive already formatted as text, while the EV bay count
     * arrives as an Int and is turned into text here.
     */
    fun setSpaces(total: String, blueBadge: String, charge: Int) {
        binding.totalSpacesInfoItem.setValue(total)
        binding.blueBadge.setValue(blueBadge)
        binding.evBays.setValue(charge.toString())
    }
}
