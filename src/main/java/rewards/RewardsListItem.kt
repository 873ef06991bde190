/*
 * Row kinds a rewards list can show: loading and empty singletons, a header, a date label and a
 * transaction row.
 */
package rewards

/**
 * Being sealed, a when over these rows can cover every case without an else.
 */
sealed class RewardsListItem {
    object Loading : RewardsListItem()
    object Empty : RewardsListItem()
    data class Header(val title: String) : RewardsListItem()

    data class DateGroup(val bookingDate: String) : RewardsListItem()

    data class TransactionItem(
        val journey: String,
        val travelDate: String,
        val journeyType: String,
        val points: String,
        val journeyStatus: String,
        val refNo:String
    ) : RewardsListItem()
}
