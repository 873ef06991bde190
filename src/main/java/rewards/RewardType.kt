/*
 * Defines the fixed catalogue of reward kinds and the text and artwork shown for each. The rewards
 * list adapter matches a reward's lowercased icon text against typename, so every typename must
 * stay lowercase or it can never match. description fills the row subtitle, rewardList supplies
 * the summary-row icon and detailRewards the full-card icon.
 */
package rewards

import com.firstgreatwestern.R

/**
 * The three Int fields are drawable resource ids, one per presentation; descriptionDetails can be
 * longer than description, as it is for DiscountOnTrip and FreeTicket.
 */
enum class RewardType(
    val typename: String,
    val description: String,
    val descriptionDetails: String,
    val rewardList: Int,
    val detailRewards:Int,
    val welcomeRewards:Int,
) {
    FreeDrink(
        "free drink",
        "One time use to be redeemed onboard Kestrel services only (subject to availability)",
        "One time use to be redeemed onboard Kestrel services only (subject to availability)",
        R.drawable.free_drinks,
        R.drawable.free_drinks_details,
        R.drawable.free_drinks_passport
    ),
    DiscountOnFoodAndDrink(
        "discount on food and drink",
        "Discount to be redeemed onboard Kestrel services only (subject to availability)",
        "Discount to be redeemed onboard Kestrel services only (subject to availability)",
        R.drawable.discounted_q_promo,
        R.drawable.discounted_q_promo_details,
        R.drawable.discounted_q_promo_passport
    ),

    DiscountOnTrip(
        "discount on trip",
        "Discount valid when buying Kestrel only Advance Single tickets.",
        "Discount valid when buying Kestrel only Advance Single tickets. Enter code when booking.",
        R.drawable.discounted_trip_promo,
        R.drawable.discounted_trip_promo_details,
        R.drawable.discounted_trip_promo_passport
    ),

    /**
     * Shares all three drawables with DiscountOnTrip, so the two kinds look the same apart from
     * their text.
     */
    FreeTicket(
        "free ticket",
        "Code valid for Kestrel only Advance Single tickets.",
        "Code valid for Kestrel only Advance Single tickets (applicable for a return trip). Enter code when booking.",
        R.drawable.discounted_trip_promo,
        R.drawable.discounted_trip_promo_details,
        R.drawable.discounted_trip_promo_passport
    ),

    LoungeAccess(
        "lounge access",
        "Code valid for Kestrel First class lounges (access permitted for two travellers)",
        "Code valid for Kestrel First class lounges (access permitted for two travellers)",
        R.drawable.lounge_access,
        R.drawable.lounge_access_details,
    R.drawable.lounge_access_passport
    ),

    /**
     * The typename is "pullman dining", so incoming icon text must read exactly that once
     * lowercased, whatever the constant's own spelling.
     */
    PullManDining(
        "pullman dining",
        "Code valid for a 3 course meal for the price of 2 (permitted for two travellers)",
        "Code valid for a 3 course meal for the price of 2 (permitted for two travellers)",
        R.drawable.pullman_dining,
        R.drawable.pullman_dining_details,
        R.drawable.pullman_dining_passport
    );

    companion object
}
