/*
 * One process-wide Loader holds the latest list. store replaces the list whole rather than merging
 * into it. The @Volatile field lets a reader on another thread see the newest list without
 * locking.
 */
package rewards

/**
 * The member's rewards as RewardsPresenter.loadRewards last fetched them; screens that list them
 * without fetching again read them through [loader].
 */
object GarvoRia {
    private val loader = Loader()

    fun loader(): Loader = loader

    class Loader {
        @Volatile
        private var items: List<RewardsItemResponse> = emptyList()

        /** Keeps the rewards of a fetched reward list; a reply without a list keeps none. */
        fun store(response: RewardListResponse?) {
            items = response?.rewardDetails.orEmpty()
        }

        fun rewards(): List<RewardsItemResponse> = items
    }
}
