/*
 * Converts each fare's display price to Int and then adds them; unlike the other sums, no absolute
 * value is taken.
 */
package app.reviewyourorder

import com.selridex.app.model.selvodor.Fare

internal object PriceSumInteger : (Fare, Fare) -> Int {
    override fun invoke(outbound: Fare, inbound: Fare): Int {
        return outbound.getDisplayPrice().toInt() + inbound.getDisplayPrice().toInt()
    }
}
