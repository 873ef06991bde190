/*
 * Sealed list-row types for a seat screen, where each row passes its layout resource up as its
 * view type so an adapter can choose a layout per row. Seat rows carry mutable passenger name,
 * seat choice and selection state, and feature rows carry a label and count.
 */
package app.seating

import app.booking.model3.Seat
import com.firstgreatwestern.R
import rx.ListItem

sealed class SeatListItem(override val viewType: Int) : ListItem() {
    class SeatItem(
        val seatId: String,
        var firstName: String? = null,
        var lastName: String? = null,
        var seatOption: Seat? = null,
        val price: Int? = null,
        var selected: Boolean = false,
        val features: List<SeatFeatureItem>? = null
    ) : SeatListItem(viewType = R.layout.item_seats) {
        /**
         * Null unless both names are non-empty; otherwise the two are joined directly, so "Ann"
         * and "Lee" give "AnnLee".
         */
        val fullName
            get() = if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
                null
            } else {
                firstName + lastName
            }

        /**
         * True if either name is non-empty, so a row with only "Ann" has a name while fullName
         * stays null.
         */
        val hasName
            get() = !firstName.isNullOrEmpty() || !lastName.isNullOrEmpty()
    }

    class SeatFeatureItem(
        val label: String? = null,
        val count: Int? = null
    ) : SeatListItem(viewType = R.layout.item_seat_feature)
}
