/*
 * A coach's state in the picker; the coach counts as available only with more than zero seats.
 */
package kx

/** One coach in the coach picker: its letter, its free seats and whether it is the one shown. */
data class CoachState(
    val coachId: String,
    val availableSeats: Int,
    val isSelected: Boolean
) {
    val isAvailable: Boolean get() = availableSeats > 0
}
