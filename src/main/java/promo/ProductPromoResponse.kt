/*
 * The reply is read by Gson into a list of promotions, each with its code, description and
 * discount. Every field is nullable, so a missing key leaves its field null.
 */
package promo

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/**
 * The promotions offered with a railcard product: one entry per promotion under "data".
 */
class ProductPromoResponse(
    @SerializedName("data")
    val data: List<Promo>? = null
) : BaseRefreshResponse() {

    data class Promo(
        @SerializedName("promo-code")
        val promoCode: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("discount")
        val discount: Double? = null
    )
}
