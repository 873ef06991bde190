package cx

import ticket.capacity.Carriage

object CarriageUtils {

    /** The carriage list is worth showing only when some carriage reports how full it is. */
    fun shouldShowCarriageList(carriages: List<Carriage>): Boolean = carriages.any { it.isOccupancyPresent }
}
