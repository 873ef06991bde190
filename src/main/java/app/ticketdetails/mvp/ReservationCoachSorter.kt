/*
 * Orders reservations by coach, ascending, and puts a null coach first because compareValues ranks
 * null below any value.
 */
package app.ticketdetails.mvp

import com.selridex.app.model.selvodor.Reservation

// Comparator to sort by coach
class ReservationCoachSorter<T> : Comparator<Reservation> {
    /**
     * Equal coaches return zero, so a stable sort keeps them in their input order.
     */
    override fun compare(first: Reservation, second: Reservation): Int {
        return compareValues(first.coach, second.coach)
    }
}
