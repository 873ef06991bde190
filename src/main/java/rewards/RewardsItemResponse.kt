/*
 * Gson model for one reward entry: each annotated property takes the hyphenated JSON key named in
 * its SerializedName, while description and dateText have no annotation and so map to keys with
 * their own names.
 */
package rewards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * offerCodeType, description and dateText have no default, so any constructor call must pass them;
 * Serializable lets a whole entry be put into a Bundle or Intent extra.
 */
data class RewardsItemResponse(
    @SerializedName("customer-id")
    var customerId: String? = null,

    @SerializedName("membership-id")
    var membershipId: String? = null,

    @SerializedName("membership-year")
    var membershipYear: String? = null,

    @SerializedName("loyalty-tier")
    var loyaltyTier: String? = null,

    @SerializedName("offer-code")
    var offerCode: String? = null,

    @SerializedName("offer-code-type")
    var offerCodeType: String?,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("remaining-days")
    var remaining_days: Int? = null,

    @SerializedName("expiry-date")
    var expiryDate: String? = null,

    @SerializedName("active-date")
    var activeDate: String? = null,

    @SerializedName("redeemed-date")
    var redeemedDate: String? = null,

    @SerializedName("reward-icon-text")
    var rewardIconText: String? = null,

    @SerializedName("promo-code")
    var promoCode: String? = null,

    @SerializedName("offer-code-pin")
    var offerCodePin: String? = null,

    @SerializedName("bar-code")
    var barCode: String? = null,

    @SerializedName("other-bar-code")
    var otherBarCode: String? = null,

    var description: String,
    var dateText: String,

    ) : Serializable
