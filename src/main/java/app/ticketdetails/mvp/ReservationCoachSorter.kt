package app.ticketdetails.mvp

import com.selridex.app.model.selvodor.Reservation

// Comparator to sort by coach
class ReservationCoachSorter<T> : Comparator<Reservation> {
    /**
     * Ordering follows compareValues on coach, so null coaches sort first.
     */
    override fun compare(r1: Reservation, r2: Reservation): Int {
        return compareValues(r1.coach, r2.coach)
    }
}
