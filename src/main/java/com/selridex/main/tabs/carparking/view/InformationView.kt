/*
 * Car parking information panel. It has a "find more" link line, styled once in init, and a
 * further-information body that setFurtherInformation shows and fills.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CarParkingInformationBinding
import app.ui.text.applyLinkText
import com.firstgreatwestern.R

class InformationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = CarParkingInformationBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Builds the link line from a prefix string and a link title, with the link in the given
        // colour.
        binding.labelFindMore.applyLinkText(
            R.string.car_parking_info_find_more_prefix,
            R.string.car_parking_info_find_more_link_title,
            R.color.car_parking_web_link
        )
    }

    fun setFurtherInformation(furtherInformation: String) {
        // The body is made visible whenever text is set, including empty text.
        binding.bodyFurtherInformation.visibility = VISIBLE
        binding.bodyFurtherInformation.text = furtherInformation
    }

    fun setOnWebLinkClick(action: () -> Unit) {
        // The owner decides what a tap on the link does; until this is called, tapping does
        // nothing.
        binding.labelFindMore.setOnClickListener { action.invoke() }
    }
}
