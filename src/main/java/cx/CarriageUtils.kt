/*
 * Answers questions about a train's carriage list using only isOccupancyPresent and displayText.
 */
package cx

import ticket.capacity.Carriage

/**
 * An empty list gives false for both occupancy checks and true for lacksCarriageData.
 */
object CarriageUtils {

    /** The carriage list is worth showing only when some carriage reports how full it is. */
    fun shouldShowCarriageList(carriages: List<Carriage>): Boolean = carriages.any { it.isOccupancyPresent }

    /** Some carriage of the train has a capacity level (how full it is). */
    fun hasCapacityLevels(carriages: List<Carriage>): Boolean = carriages.any { it.isOccupancyPresent }

    /** No carriage has anything to show: neither a label nor a capacity level. */
    fun lacksCarriageData(carriages: List<Carriage>): Boolean =
        carriages.all { it.displayText.isNullOrEmpty() && !it.isOccupancyPresent }
}
