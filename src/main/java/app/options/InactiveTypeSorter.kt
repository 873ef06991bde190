package app.options

import app.garvoria.GarvoriaEntity

/**
 * Sorts by garvoriaType in natural order; used for non-pending cards when nothing is selected.
 */
class InactiveTypeSorter : Comparator<GarvoriaEntity> {
    override fun compare(first: GarvoriaEntity, second: GarvoriaEntity): Int {
       return compareValues(first.garvoriaType,second.garvoriaType)
    }

}
