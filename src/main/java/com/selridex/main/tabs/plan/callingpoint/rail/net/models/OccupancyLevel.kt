/*
 * Gson reads these by name; RailCapacityVehicle maps each level to a drawable and a label.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.net.models

/** How full a coach is expected to be. */
enum class OccupancyLevel {
    LOW,
    MEDIUM,
    HIGH,
}
