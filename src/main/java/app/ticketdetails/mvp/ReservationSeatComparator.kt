/*
 * Orders reservations by seat, ascending; compareValues ranks a null seat before any value.
 */
package app.ticketdetails.mvp

import com.selridex.app.model.selvodor.Reservation

class ReservationSeatComparator<T> : Comparator<Reservation> {
    override fun compare(a: Reservation, b: Reservation) = compareValues(a.seat, b.seat)
}
