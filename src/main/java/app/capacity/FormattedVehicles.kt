package app.capacity

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityVehicle

/**
 * The coaches of a train ready for display: each is labelled by its display text, else its coach
 * letter, else its coach number. A missing list gives no coaches.
 */
fun obtainFormattedVehicles(vehicles: List<RailCapacityVehicle>?): List<RailCapacityVehicle> =
    vehicles.orEmpty().map { vehicle ->
        vehicle.copy(displayText = vehicle.displayText ?: vehicle.coachLetter ?: vehicle.coachNumber?.toString())
    }
