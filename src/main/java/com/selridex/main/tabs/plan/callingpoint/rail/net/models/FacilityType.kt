/*
 * Gson matches each API facility id to these names; an unknown id gives a null id.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.net.models

/** The coach facilities the train formation shows an icon for. */
enum class FacilityType {
    TOILET,
    ACCESSIBLE_TOILET,
    WHEEL_CHAIR_SPACE,
    BIKE_SPACE,
    QUIET_COACH,
}
