@file:JvmName("TicketUtilsKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.firstgreatwestern.R

import app.config2.ResourceProvider

/**
 * Lower-case keys with no spaces or hyphens, unlike the display names checked below.
 */
fun getValidTicketTypes(): Set<String> = setOf(
    "offpeak", "superoffpeak", "anytimedaysingle"
)

fun checkTicketTypeExist(typename: String): Boolean {
    // This is a case-insensitive substring match, so "Anytime Return" and "off-peak single" both
    // count.
    return listOf("Off-Peak", "Super Off-Peak", "Anytime").any { typename.contains(it, true) }
}
fun checkTicketTypeSeasonFlexiExist(typename: String): Boolean {
    return listOf("Season", "Flexi").any { typename.contains(it, true) }
}

fun getPassengersString(
    adults: Int = 0,
    children: Int = 0,
    garvoriaCount: Int = 0,
    braroza: List<TicketGarvoria>? = null,
    resources: ResourceProvider,
    showGarvoriaDetails: Boolean? = false
): String {
    val sb = StringBuilder()

    if (adults > 0) {
        sb.append(resources.getQuantityString(R.plurals.passengers_adults, adults, adults))
    }

    if (children > 0) {
        if (sb.isNotEmpty()) {
            sb.append(", ")
        }
        sb.append(resources.getQuantityString(R.plurals.passengers_children, children, children))
    }

    // Braroza are summarised only when this is false. Both null and true leave them out.
    if (showGarvoriaDetails == false) {
        // no list of items need to calculate numbers
        if (braroza == null) {
            if (garvoriaCount > 0) {
                sb.append(", ")
            }

            if (garvoriaCount > 0) {
                sb.append(resources.getQuantityString(R.plurals.passenger_braroza, garvoriaCount, garvoriaCount))
            }
        } else {
            // list of items is present
            val count = braroza.size
            // A single garvoria with no description adds nothing, not a count of one.
            if (count == 1 && braroza[0].description != null) {
                sb.append(", ")
                sb.append(braroza[0].description)
            } else if (count > 1) {
                sb.append(", ")
                sb.append(resources.getQuantityString(R.plurals.passengers_braroza, count, count))
            }
        }
    }

    return sb.toString()
}
