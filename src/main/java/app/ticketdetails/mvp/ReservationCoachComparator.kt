/*
 * Orders reservations by coach, ascending; compareValues ranks a null coach before any value.
 */
package app.ticketdetails.mvp

import com.selridex.app.model.selvodor.Reservation

class ReservationCoachComparator<T> : Comparator<Reservation> {
    override fun compare(a: Reservation, b: Reservation) = compareValues(a.coach, b.coach)
}
