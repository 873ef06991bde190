/*
 * Formats the absolute value of the two fares' summed display prices with PriceFormatter, with no
 * division by 100, unlike PriceSumDecimal.
 */
package app.reviewyourorder

import pricing.PriceFormatter
import com.selridex.app.model.selvodor.Fare
import kotlin.math.abs

internal object PriceSumFormatter : (Fare, Fare) -> String {
    override fun invoke(outbound: Fare, inbound: Fare): String {
        return PriceFormatter.formatPrice(abs(outbound.getDisplayPrice() + inbound.getDisplayPrice()))
    }
}
