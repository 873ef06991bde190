/*
 * Shared base for the ticket detail views: subclasses inflate their own layouts and call these
 * helpers while binding. bindOperators chooses which operator label to show from TocUtils'
 * classification of the service's operator names. findLocationDescription resolves a location code
 * to its description. describeJourney builds the footer text that combines duration and changes.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import logging.Logger
import app.ticketing.TimeFormatter
import app.ticketing.TocStatus
import app.ticketing.TocUtils
import app.ui.binding2.ViewOperatorBinding
import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney

/**
 * Base ticket detail view for ticket detail screen. Has convenient methods for describing journey
 * and service.
 */
abstract class TicketDetailJourneyBase @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected fun bindOperators(service: TicketService?) {
        val operatorViewsBinding = ViewOperatorBinding.inflate(LayoutInflater.from(context), this, false)
        // A null service becomes an empty operator list before classification.
        val operators = service?.operators ?: listOf()

        // Each branch sets all three views, so no visibility is left over from a different status.
        when (TocUtils.getTocStatus(operators, context)) {
            TocStatus.EXCLUSIVELY_CURRENT_TOC -> {
                operatorViewsBinding.currentTocView.visibility = View.VISIBLE
                operatorViewsBinding.currentPlusOthersView.visibility = View.GONE
                operatorViewsBinding.notCurrentTocView.visibility = View.GONE
            }

            TocStatus.CURRENT_TOC_PLUS_OTHERS -> {
                operatorViewsBinding.currentTocView.visibility = View.VISIBLE
                operatorViewsBinding.notCurrentTocView.visibility = View.GONE
                operatorViewsBinding.currentPlusOthersView.visibility = View.VISIBLE
                // Counts the distinct operators that are not the current company; for example,
                // operators [A, B, B, current] give 2 in the label.
                val otherInitialOperators = operators.filter { operator -> !TocUtils.isTocName(operator, context) }

                operatorViewsBinding.currentPlusOthersView.text =
                        context.getString(R.string.service_operator_multiple_after_currentToc, otherInitialOperators.distinct().size)
            }

            TocStatus.NOT_CURRENT_TOC -> {
                operatorViewsBinding.currentTocView.visibility = View.GONE
                operatorViewsBinding.currentPlusOthersView.visibility = View.GONE
                operatorViewsBinding.notCurrentTocView.visibility = View.VISIBLE

                // More than one distinct operator shows the generic multiple text; a single
                // operator shows its name, and an empty list sets null text.
                if (operators.distinct().size > 1) {
                    operatorViewsBinding.notCurrentTocView.text = context.getString(R.string.service_operator_multiple)
                } else {
                    operatorViewsBinding.notCurrentTocView.text = operators.firstOrNull()
                }
            }

            else -> {
                // Any other status hides all three views and logs the service.
                operatorViewsBinding.currentTocView.visibility = View.GONE
                operatorViewsBinding.currentPlusOthersView.visibility = View.GONE
                operatorViewsBinding.notCurrentTocView.visibility = View.GONE
                Logger.log("Service had no train operating companies to verify against, hidden operator views. ($service)")
            }
        }
    }

    /**
     * Returns the description of the first location whose nlc equals the code, or an empty string
     * when the list is null or nothing matches.
     */
    protected fun findLocationDescription(journey: Journey, nlc: String?) = journey.locationInfoList?.find { it.nlc == nlc }?.description ?: ""

    /**
     * Produces the duration, a comma, and then either the count with the changes text (for example
     * "<duration>, 2 <changes text>") or the direct text when the count is 0; the duration is the
     * number of seconds between departure and arrival, formatted with hours.
     */
    protected fun describeJourney(journey: TimetableJourney, numberOfChanges: Int): String {
        val durationString = TimeFormatter.formatDurationWithHours(
                DateUtils2.secondsBetween(journey.originDeparture, journey.destinationArrival)
        )

        return "$durationString, " + when {
            numberOfChanges != 0 -> "$numberOfChanges ${context.getString(R.string.select_service_card_changes_update)}"
            else -> context.getString(R.string.select_service_card_direct_update)
        }
    }

    /**
     * Implemented by the hosting screen to react when a service footer is tapped; the service
     * passed in may be null.
     */
    interface OnServiceClickListener {
        fun onServiceClick(service: TicketService?)
    }
}
