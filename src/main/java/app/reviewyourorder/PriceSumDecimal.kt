/*
 * Adds both fares' display prices, takes the absolute value and divides by 100, so 1250 and 750
 * give 20.0.
 */
package app.reviewyourorder

import com.selridex.app.model.selvodor.Fare
import kotlin.math.abs

internal object PriceSumDecimal : (Fare, Fare) -> Double {
    override fun invoke(outbound: Fare, inbound: Fare): Double {
        return abs(outbound.getDisplayPrice() + inbound.getDisplayPrice()) / 100.0
    }
}
