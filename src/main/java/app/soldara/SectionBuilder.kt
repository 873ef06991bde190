/*
 * Turns seat groups into named list sections for seat reservation choices. Toggle groups yield one
 * toggle item per preference, other groups yield a single check item holding every preference, and
 * each section is named from the group code.
 */
package app.soldara

import android.content.Context
import app.booking.model3.SeatGroup
import app.booking.model3.SeatPreference
import app.config2.FlavourProvider
import seatreservation.SeatReservationByGroupCheckItem
import seatreservation.SeatReservationChildByToggleItem
import seatreservation.SeatReservationInfo
import ui.list.ChildItem
import ui.list.NamedGroup

object SectionBuilder {

	fun buildSections(context: Context, flavourProvider: FlavourProvider, seatGroups: ArrayList<SeatGroup>?, isReturn: Boolean): List<NamedGroup> {
		val sections: MutableList<NamedGroup> = ArrayList()

		seatGroups?.forEach { group: SeatGroup ->

			val itemType = if (group.isToggleGroup) 1 else 2

			// Any exception while building, such as a null preference hitting !!, leaves that
			// group with no items, yet its section is still added.
			val items: List<ChildItem> = try {
				if (itemType == 2) {
					listOf(
						SeatReservationByGroupCheckItem(
							group.preferences?.map { pref: SeatPreference? ->
								SeatReservationInfo().apply {
									title = pref!!.prefValue
									titleId = pref.prefCode
								}
							} ?: emptyList(),
							itemType
						)
					)
				} else {
					group.preferences?.map { pref: SeatPreference? ->
						SeatReservationChildByToggleItem(
							pref!!.prefValue,
							pref.prefCode,
							listOf(SeatReservationInfo().apply {
								title = pref.prefValue
								titleId = pref.prefCode
							}),
							itemType,
							true,
							false
						)
					} ?: emptyList()
				}
			} catch (e: Exception) {
				emptyList()
			}

			// SEAT_AMENITY is renamed outright. Other codes swap underscores for spaces and get a
			// capital first letter, so seat_position becomes "Seat position", while a null code
			// gives a null name.
			val name = if (group.code == "SEAT_AMENITY") "SEAT AMENITIES" else group.code?.replace("_", " ")?.let {
				if (it.isNotEmpty()) it.substring(0, 1).uppercase() + it.substring(1) else it
			}

			sections.add(NamedGroup(name, items))
		}

		return sections
	}

}
