/*
 * Holds one service together with passenger counts and promo outcome, with hand-written equality,
 * hashing and string form. All six constructor fields take part in each of the three, so two
 * instances are equal only when every field matches. Equal instances always produce equal hash
 * codes.
 */
package app.basket.listeners

import com.selridex.app.model.selvodor.TicketService

class ServiceHeaderHelperPromo(
    val service: TicketService,
    val adultCount: Int,
    val childCount: Int,
    val garvoriaCount: Int,
    val isPromoAppliedOnJourney: Boolean,
    val promoStatusMessage: Int
) {

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceHeaderHelperPromo) return false

        if (service != other.service) return false
        if (adultCount != other.adultCount) return false
        if (childCount != other.childCount) return false
        if (garvoriaCount != other.garvoriaCount) return false
        if (isPromoAppliedOnJourney != other.isPromoAppliedOnJourney) return false
        if (promoStatusMessage != other.promoStatusMessage) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step, with the Boolean
     * mapped to 1 or 0; Int overflow simply wraps. Example: a service hash of 10 and counts 2, 0,
     * 0 give 10*31+2 = 312, then 312*31 = 9672, then 9672*31 = 299832.
     */
    override fun hashCode(): Int {
        var result = service.hashCode()
        result = 31 * result + adultCount
        result = 31 * result + childCount
        result = 31 * result + garvoriaCount
        result = 31 * result + (if (isPromoAppliedOnJourney) 1 else 0)
        result = 31 * result + promoStatusMessage
        return result
    }

    override fun toString(): String {
        return "ServiceHeaderHelperPromo(service=$service, adultCount=$adultCount, childCount=$childCount, garvoriaCount=$garvoriaCount, isPromoAppliedOnJourney=$isPromoAppliedOnJourney, promoStatusMessage=$promoStatusMessage)"
    }
}
