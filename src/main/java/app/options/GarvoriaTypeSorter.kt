package app.options

import app.garvoria.GarvoriaEntity

/**
 * Sorts by garvoriaType string in natural order, with nulls first.
 */
class GarvoriaTypeSorter : Comparator<GarvoriaEntity> {
    override fun compare(first: GarvoriaEntity, second: GarvoriaEntity): Int {
       return compareValues(first.garvoriaType,second.garvoriaType)
    }

}
