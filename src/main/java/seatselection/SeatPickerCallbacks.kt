/*
 * index gives the changed seat's place in the picker's list.
 */
package seatselection

import app.seating.SeatListItem

/** Changes made in the seat picker's list of chosen seats. */
interface SeatPickerCallbacks {
    fun onSeatDataChanged(index: Int, seatData: SeatListItem.SeatItem)
}
