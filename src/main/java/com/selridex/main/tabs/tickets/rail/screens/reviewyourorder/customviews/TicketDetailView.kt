/*
 * Fills one ticket card on the order review screen from basket data and a fare list, reading the
 * ticket type, route and season length from fares.first(). bindTicket sets the title, price, route
 * and passenger text, then shows either the outward and return journey rows or the season ticket
 * view, chosen by whether seasonPov is zero. Private helpers turn passenger counts, station codes,
 * pence amounts and date strings into display text. Taps on the card and on the journey rows go to
 * the TicketDetailListener passed to bindTicket.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.SearchPassengerGroup
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney
import databinding.TicketDetailBinding
import app.util2.DateUtils2
import tracking.EventTracker

class TicketDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = TicketDetailBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: TicketDetailListener? = null

    /**
     * Fares must not be empty: every fares.first() call throws NoSuchElementException on an empty
     * list. The price uses all fares, but every other field uses only the first.
     */
    fun bindTicket(
        basketData: BasketData,
        fares: List<FareData>,
        outboundSelectedService: TicketService?,
        returnSelectedService: TicketService?,
        ticketDetailListener: TicketDetailListener,
        showTicketDifference: Boolean
    ) {
        val journey = basketData.trip?.journey

        val ticketName = journey?.ticketTypeInfoList?.firstOrNull { it.code == fares.first().ticketType }?.description
        // The prefix comes from seasonPov. For example, 365 gives the annual prefix, 28 the
        // monthly one, and 7 or 0 the bare name. ticketName is null when no ticketTypeInfo code
        // matches the first fare's ticketType.
        binding.ticketTitle.text = when {
            fares.first().seasonPov > 31 -> context.getString(R.string.reviewyourorder_ticket_prefix_annual, ticketName)
            fares.first().seasonPov > 7 -> context.getString(R.string.reviewyourorder_ticket_prefix_monthly, ticketName)
            else -> ticketName
        }

        binding.ticketPrice.text = fareSummary(basketData, showTicketDifference, fares)

        val routeName = journey?.routeDataList?.firstOrNull { it.code == fares.first().route }?.description
        // The route row is hidden when no route code matches, or when the matched description is
        // "." or blank.
        if (routeName == null || routeName == "." || routeName.isBlank()) {
            binding.ticketRoute.visibility = View.GONE
        } else {
            binding.ticketRoute.text = routeName
        }

        // The card only reacts to taps when the first fare has a ticket type, and the tap reports
        // that fare.
        if (fares.first().ticketType != null) {
            binding.ticketCard.setOnClickListener { ticketDetailListener.onFareSelected(fares.first()) }
        }

        // This is null when basketDetails or its passenger groups are null.
        val passengers = basketData.basketDetails?.searchPassengerGroups?.let { passengerSummary(it) }
        binding.passengerDetails.text = passengers

        // The header uses the same seasonPov prefix rule as the ticket title, with the passenger
        // summary as its body.
        binding.summary.journeyDescriptionHeader.setHeaderTextWithStyledSuffix(when {
            fares.first().seasonPov > 31 -> context.getString(R.string.reviewyourorder_ticket_prefix_annual, ticketName)
            fares.first().seasonPov > 7 -> context.getString(R.string.reviewyourorder_ticket_prefix_monthly, ticketName)
            else -> ticketName
        })
        binding.summary.journeyDescriptionHeader.setBodyText(passengers)

        val outboundJourney: TimetableJourney? = journey?.outwardTimetableJourneyList?.firstOrNull()
        // If the return timetable list is null or empty, the outward journey stands in for the
        // return leg.
        val returnJourney: TimetableJourney? = journey?.returnTimetableJourneyList?.firstOrNull() ?: outboundJourney

        // Non-season tickets show the journey legs, season tickets show the season summary.
        if (fares.first().seasonPov == 0) {
            binding.seasonTicket.visibility = View.GONE
            // Each leg row is shown only when a service was chosen for it, and the divider only
            // when both were.
            binding.journeyOutward.isVisible = outboundSelectedService != null
            binding.journeyReturn.isVisible = returnSelectedService != null
            binding.divider.isVisible = outboundSelectedService != null && returnSelectedService != null
            // The block gets the journey, the first outward timetable journey and the chosen
            // service. It binds the outward row, a header holding the departure date, and the
            // station names with their times.
            EventTracker.letAll(journey, outboundJourney, outboundSelectedService) { journey, timetableJourney, service ->
                binding.journeyOutward.bindJourney(journey, timetableJourney, this.context.getString(R.string.ticket_label_outward), service, ticketDetailListener::onServiceSelected)
                binding.outwardTitle.journeyDescriptionHeader.setHeaderTextWithStyledSuffix(this.resources.getString(R.string.ticket_details_outward_journey))
                binding.outwardTitle.journeyDescriptionHeader.setBodyText(timetableJourney.originDeparture?.let { highlightText(it) }.toString())

                binding.outwardDescription.descriptionView.setStations(
                    origin = stationDescription(journey, timetableJourney.origin),
                    destination = stationDescription(journey, timetableJourney.destination),
                    departure = timetableJourney.originDeparture?.let { subduedText(it) }.toString(),
                    arrival = timetableJourney.destinationArrival?.let { subduedText(it) }.toString()
                )
                binding.journeyDuration.chip.chipText = "53min"
            }
            EventTracker.letAll(journey, returnJourney, returnSelectedService) { journey, timetableJourney, service ->
                binding.journeyReturn.bindJourney(journey, timetableJourney, this.context.getString(R.string.ticket_label_return), service, ticketDetailListener::onServiceSelected)
            }
        } else {
            binding.journeyOutward.visibility = View.GONE
            binding.journeyReturn.visibility = View.GONE
            val fare = journey?.fareList?.firstOrNull()
            // For season tickets, the view is bound from the journey's first fare.
            EventTracker.letBoth(fare, outboundSelectedService) { fare, ticketType ->
                binding.seasonTicket.bind(fare, ticketType)
            }
        }
        invalidate()
    }

    private fun highlightText(dateTimeStr: String): SpannableString {
        // This converts the date string to London time using the weekdayDayMonth pattern.
        return SpannableString(DateUtils2.convertToLondonTime(dateTimeStr, DateUtils2.weekdayDayMonth))
    }

    private fun subduedText(dateTimeStr: String): SpannableString {
        // This converts the date string to London time using the time24Alt pattern.
        return SpannableString(DateUtils2.convertToLondonTime(dateTimeStr, DateUtils2.time24Alt))
    }

    /**
     * Totals are summed across all passenger groups. A separator goes between parts, and zero
     * counts are left out, so an empty list gives "". For example, 2 adults and 1 garvoria gives
     * the adults text, a separator, then the braroza text.
     */
    private fun passengerSummary(searchPassengerGroups: ArrayList<SearchPassengerGroup>): String {
        var passengerSummary = ""
        val numberOfAdults = searchPassengerGroups.sumBy { it.numberOfAdults }
        if (numberOfAdults > 0) {
            passengerSummary += resources.getQuantityString(R.plurals.passenger_adults, numberOfAdults, numberOfAdults)
        }

        val numberOfChildren = searchPassengerGroups.sumBy { it.numberOfChildren }
        // A separator is added only after earlier text. For example, 0 adults and 2 children give
        // the children text alone, with no leading separator.
        if (passengerSummary.isNotEmpty() && numberOfChildren > 0) {
            passengerSummary += context.getString(R.string.passenger_separator)
        }
        if (numberOfChildren > 0) {
            passengerSummary += resources.getQuantityString(R.plurals.passenger_children, numberOfChildren, numberOfChildren)
        }

        val numberOfBraroZa = searchPassengerGroups.sumBy { it.numberOfBraroZa }
        if (passengerSummary.isNotEmpty() && numberOfBraroZa > 0) {
            passengerSummary += context.getString(R.string.passenger_separator)
        }
        if (numberOfBraroZa > 0) {
            passengerSummary += resources.getQuantityString(R.plurals.passenger_braroza, numberOfBraroZa, numberOfBraroZa)
        }
        return passengerSummary
    }

    private fun stationDescription(journey: Journey, nlc: String?): String {
        // The location is found by matching its nlc to the code. This returns "" when the list is
        // null or nothing matches.
        val location = journey.locationInfoList?.firstOrNull { location -> location.nlc == nlc }
        return location?.description ?: ""
    }

    private fun fareSummary(basketData: BasketData, showTicketDifference: Boolean, fares: List<FareData>): CharSequence {
        // The checks run in order: zero cost, then ticket difference (0 when absent), then the sum
        // of totalFare. For example, fares of 1250 and 800 pence sum to 2050 and show as "£20.50".
        return if (basketData.isZeroCost) {
            formatPrice(0)
        } else if (showTicketDifference) {
            basketData.ticketDifference?.let { formatPrice(it) } ?: formatPrice(0)
        } else {
            formatPrice(fares.sumBy { it.totalFare })
        }
    }

    // Formats an amount in pence as pounds.
    private fun formatPrice(priceInPence: Int): String {
        val price = priceInPence.toFloat() / 100
        // The text uses the default locale, so 123456 gives "£1,234.56" with English separators.
        return String.format("£%,.2f", price)
    }

    /**
     * onFareSelected receives the first fare. onServiceSelected is passed by method reference to
     * both journey rows.
     */
    interface TicketDetailListener {
        fun onFareSelected(fareSelected: FareData)
        fun onServiceSelected(trainId: TicketService)
    }
}
