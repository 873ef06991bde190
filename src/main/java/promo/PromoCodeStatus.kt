/*
 * Maps the numeric promotion status of a search reply to an enum constant and a fixed banner
 * message.
 */
package promo

/**
 * What became of the promo code of a journey search, from the search answer's promotion status
 * code; a code it does not know is [UnknownCategory].
 */
enum class PromoCodeStatus(val code: Int) {
    PromoCodeApplied(1),
    PromoCodeInvalid(2),
    PromoAlreadyUsed(3),
    PromoExpiredOrInactive(4),
    /**
     * Code 5 and any unlisted code both end up here, through fromCode's fallback.
     */
    UnknownCategory(5),
    PromoNotValidForRouteOrFare(6);

    /** The banner text of a code that was not applied; the applied banner builds its own text. */
    fun toDisplayMessage(): String = when (this) {
        PromoCodeApplied -> "Promo code applied"
        PromoCodeInvalid -> "This promo code is not valid. Search again"
        PromoAlreadyUsed -> "This promo code has already been used. Search again"
        PromoExpiredOrInactive -> "This promo code has expired or is not active yet. Search again"
        PromoNotValidForRouteOrFare -> "This promo code is not valid for this route or fare. Search again"
        UnknownCategory -> "This promo code could not be applied. Search again"
    }

    companion object {
        /**
         * Scans the constants in declaration order: fromCode(3) gives PromoAlreadyUsed, and
         * fromCode(9) gives UnknownCategory, shown as "This promo code could not be applied.
         * Search again".
         */
        @JvmStatic
        fun fromCode(code: Int): PromoCodeStatus = values().firstOrNull { it.code == code } ?: UnknownCategory
    }
}
