/*
 * Shows one timetabled journey of a basket on the review-order screen. bindJourney fills in the
 * title, times, stations, a duration-and-changes footer and operator labels, using helpers from
 * TicketDetailJourneyBase. Times are converted to London time with DateUtils2's weekdayDayMonth
 * pattern for the title and time24Alt for departure and arrival. Taps on the footer row go to the
 * given listener together with the service, which may be null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.TicketBasketJourneyBinding
import app.util2.DateUtils2
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney

class TicketDetailJourney @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TicketDetailJourneyBase(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    val binding: TicketBasketJourneyBinding = TicketBasketJourneyBinding.inflate(LayoutInflater.from(context), this, true)

    private fun styleBoldText(s: String) =
            SpannableString(DateUtils2.convertToLondonTime(s, DateUtils2.weekdayDayMonth))

    private fun styleRegularText(s: String) =
            SpannableString(DateUtils2.convertToLondonTime(s, DateUtils2.time24Alt))

    @SuppressLint("SetTextI18n")
    fun bindJourney(
            journey: Journey,
            timetableJourney: TimetableJourney,
            textToPrepend: String,
            service: TicketService?,
            listener: OnServiceClickListener
    ) {
        binding.title.text = textToPrepend + timetableJourney.originDeparture?.let { styleBoldText(it) }
        binding.departureTime.text = timetableJourney.originDeparture?.let { styleRegularText(it) }
        // Station names come from matching the timetable's origin and destination codes against
        // the journey's location list; if nothing matches, an empty string is shown.
        binding.departureStation.text = findLocationDescription(journey, timetableJourney.origin)
        binding.arrivalTime.text = timetableJourney.destinationArrival?.let { styleRegularText(it) }
        binding.arrivalStation.text = findLocationDescription(journey, timetableJourney.destination)

        binding.footerInclude.footerRow.setOnClickListener {
            listener.onServiceClick(service)
        }

        // The number of changes is legs minus one: 3 legs give 2 changes, while a single leg or
        // missing legs give 0, which shows the direct text.
        binding.footerInclude.footerChanges.text =
                describeJourney(timetableJourney, timetableJourney.timetableLegs?.let { it.size - 1 } ?: 0)

        bindOperators(service)
    }
}
