/*
 * Shows a season ticket fare. bindFare writes the outward and valid-to dates, converted to London
 * time with DateUtils2's dayMonthYear pattern, and the departure and arrival locations taken from
 * the ticket service.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.ViewSeasonDetailBinding
import app.util2.DateUtils2
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData

class TicketDetailJourneySeason @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TicketDetailJourneyBase(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached when the view is constructed, so bindFare can be called as soon as the
     * view exists.
     */
    val binding: ViewSeasonDetailBinding = ViewSeasonDetailBinding.inflate(LayoutInflater.from(context), this, true)

    private fun styleDate(s: String) =
            SpannableString(DateUtils2.convertToLondonTime(s, DateUtils2.dayMonthYear))

    @SuppressLint("SetTextI18n")
    fun bindFare(fare: FareData, ticketService: TicketService) {

        binding.let {
            // A null date leaves null text, which a TextView shows as empty; the valid-to date
            // below behaves the same way.
            it.outwardDate.text = fare.outwardDate?.let { date ->
                styleDate(
                        date)
            }
            it.departureLocation.text = ticketService.departureLocation
            it.validToDate.text = fare.validToDate?.let { date ->
                styleDate(
                        date)
            }
            it.arrivalLocation.text = ticketService.arrivalLocation
        }

    }
}
