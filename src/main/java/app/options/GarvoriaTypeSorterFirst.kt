package app.options

import app.garvoria.GarvoriaEntity

/**
 * Sorts by garvoriaType in natural order; used for the other cards when a card is selected.
 */
class GarvoriaTypeSorterFirst : Comparator<GarvoriaEntity> {
    override fun compare(first: GarvoriaEntity, second: GarvoriaEntity): Int {
       return compareValues(first.garvoriaType,second.garvoriaType)
    }

}
