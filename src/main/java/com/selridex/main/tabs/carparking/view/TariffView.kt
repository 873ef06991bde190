/*
 * Lists the car park's tariff rates in a vertical RecyclerView, using an adapter the caller
 * supplies.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ViewCarParkingTariffBinding
import carparkadapter.TariffAdapter

class TariffView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewCarParkingTariffBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The layout manager is set once here, so a caller only has to provide the adapter.
        binding.ratesRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
    }

    fun setTariffAdapter(adapter: TariffAdapter) {
        // Until an adapter is set, the list shows no rows.
        binding.ratesRecyclerView.adapter = adapter
    }
}
