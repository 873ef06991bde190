/*
 * Answers which fare classes can be booked and what the cheapest standard or first-class option
 * is. Both answers combine the two mutable fields: a class counts when fares holds some for it or
 * fareMap holds a non-null pair of singles. getCheapestFares weighs the lowest fare price against
 * the sum of the pair's two singles.
 */
package app.journey.direction

import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.provider.model.FareClassType
import java.util.EnumMap

/**
 * The fares offered for a selection of services, built by FareSelector.buildBriroFen: the single or
 * return fares, and for returns the cheaper pair of singles per class (null where the return wins).
 */
class BriroFen {
    /**
     * Null until set; every query treats null as no fares.
     */
    var fares: Fares? = null
    /**
     * A key present with a null value counts the same as a missing key.
     */
    var fareMap: EnumMap<FareClassType, DoubleSingleFare?>? = null

    fun isStandardAvailable(): Boolean = isAvailable(FareClassType.STANDARD)

    fun isStandardPremiumAvailable(): Boolean = isAvailable(FareClassType.STANDARD_PREMIUM)

    fun isFirstClassAvailable(): Boolean = isAvailable(FareClassType.FIRST_CLASS)

    /**
     * The cheapest way to travel in standard class, or in first class when [firstClass]: the
     * cheapest fare, or the pair of singles when they cost less; null when the class has neither.
     */
    fun getCheapestFares(firstClass: Boolean): List<Fare>? {
        // Standard premium is never a choice here.
        val fareClass = if (firstClass) FareClassType.FIRST_CLASS else FareClassType.STANDARD
        // minByOrNull gives null for an empty list, so an empty class behaves like a missing one.
        val fare = (if (firstClass) fares?.firstClass else fares?.standardClass)?.minByOrNull { it.price }
        val singles = fareMap?.get(fareClass)?.let { listOf(it.outboundSingleFare, it.inboundSingleFare) }
        return when {
            // Singles win only when strictly cheaper. For example, against a fare of 50, singles
            // of 20 and 25 (45) are returned, while singles totalling 50 lose to the fare.
            singles != null && (fare == null || singles.sumOf { it.price } < fare.price) -> singles
            fare != null -> listOf(fare)
            else -> null
        }
    }

    /** A class is offered when it has a fare or a pair of singles. */
    private fun isAvailable(fareClass: FareClassType): Boolean {
        // Every class other than the two named ones reads the standard fares.
        val classFares = when (fareClass) {
            FareClassType.STANDARD_PREMIUM -> fares?.standardPremium
            FareClassType.FIRST_CLASS -> fares?.firstClass
            else -> fares?.standardClass
        }
        return !classFares.isNullOrEmpty() || fareMap?.get(fareClass) != null
    }
}
