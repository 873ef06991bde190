/*
 * Inflates the occupancy layout and exposes its binding publicly, so StationView writes the
 * available and total counts straight into it.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.OccupancyArcBinding

class OccupancyView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val binding = OccupancyArcBinding.inflate(LayoutInflater.from(context), this)
}
