/*
 * A mutable, Serializable tree: options holds child preferences of the same type, so a root
 * serializes together with all its children. code is only another name for title.
 */
package seatreservation

import java.io.Serializable

/**
 * One seat preference as the seat preference screen shows it: its label and preference code
 * (titleId), whether it is chosen and whether it may be changed, and the options under it.
 */
class SeatReservationInfo(var title: String? = null, var options: List<SeatReservationInfo>? = null) : Serializable {
    var titleId: String? = null
    var isChecked: Boolean = false
    var isClickable: Boolean? = true

    /** The label shown and matched ("Outward", "Return", "Both", a preference's value). */
    val code: String? get() = title
}
