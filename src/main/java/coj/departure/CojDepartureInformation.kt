/*
 * Immutable state of one departure row: direction, destination, passenger labels and counts, and
 * the original and chosen times. Every field has a default, so an instance built with no arguments
 * is outward, disabled and unselected, with zero adults and children.
 */
package coj.departure

import app.analytics5.JourneyDirection
import java.util.Calendar

data class CojDepartureInformation(
    val travelDirection: JourneyDirection = JourneyDirection.OUTWARD,
    val destination: String? = null,
    val isEnabled: Boolean = false,
    val adultPassengerInfo: String? = null,
    val childPassengerInfo: String? = null,
    val originalDateTime: Calendar? = null,
    val selectedDateTime: Calendar? = null,
    val isSelected: Boolean = false,
    val adultCount: Int = 0,
    val childCount: Int = 0,
)
