/*
 * Receives the adapter position together with the tapped SeatItem itself.
 */
package seats

import app.seating.SeatListItem

/** Told which seat of a seat list was tapped, with its adapter position. */
interface SeatClickListener {
    fun onSeatClick(position: Int, seat: SeatListItem.SeatItem)
}
