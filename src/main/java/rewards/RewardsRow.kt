/*
 * Two kinds of rewards-list row: a transaction line carrying its journey details as text, and a
 * booking-date group header.
 */
package rewards

sealed class RewardsRow {
    data class TransactionItem(
        val journey: String,
        val travelDate: String,
        val journeyType: String,
        val points: String,
        val journeyStatus: String,
        val refNo: String
    ) : RewardsRow()

    data class BookingReferenceGroup(
        val bookngDate:String
    ) : RewardsRow()
}
