/*
 * Intents that the leg and date picker sends to its presenter, one case for each user action; a
 * direction names the outward or the return leg.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import app.analytics5.JourneyDirection
import com.selridex.feature.refunds.models.PostSalesOptionsData
import java.util.Calendar

/** What the leg and date picker screen asks its presenter to do. */
sealed class JourneyIntent {
    /** Load the ticket to change. */
    data class SubmitIntent(val journeyId: String, val ticketId: String, val salesOptions: PostSalesOptionsData?) : JourneyIntent()
    /** A leg's box was ticked or cleared. */
    data class ChangeIntent(val direction: JourneyDirection, val selected: Boolean) : JourneyIntent()
    /** Pick the date and time of a leg. */
    data class DirectionIntent(val direction: JourneyDirection) : JourneyIntent()
    /** A leg's new date and time, leaving at it (selected) or arriving by it. */
    data class ToggleIntent(val direction: JourneyDirection, val dateTime: Calendar, val selected: Boolean) : JourneyIntent()
    /**
     * Carries no data; as an object, every ContinueIntent is the same instance, so a match on it
     * needs no fields.
     */
    object ContinueIntent : JourneyIntent()
    object HelpIntent : JourneyIntent()
}
