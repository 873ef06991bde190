package app.options

import app.garvoria.GarvoriaEntity

/**
 * Sorts by garvoriaType string, natural order, nulls first, same as the other sorters.
 */
class ListTypeSorter : Comparator<GarvoriaEntity> {
    override fun compare(first: GarvoriaEntity, second: GarvoriaEntity): Int {
       return compareValues(first.garvoriaType,second.garvoriaType)
    }

}
