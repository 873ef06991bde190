/*
 * Chooses which fares a journey offers and, when fares are compared as a return, decides per class
 * whether two singles undercut the cheapest return. buildBriroFen routes on which services exist
 * and on the chosen direction. One-direction cases take singleOrReturnFares from a single service,
 * and the rest take matched fares from returnFares plus a map from buildFareMap, which compares
 * them with cheapestFare pairs. Several helpers set isReturn on the Fare objects read from the
 * services. The garvoriaCodes pair flattens passenger groups into a comma-separated code string.
 */
package app.fares

import app.journey.direction.BriroFen
import app.journey.direction.JourneyDirection
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import helpers.pairFares
import logging.Logger
import java.util.EnumMap
import java.util.Locale

object FareSelector {

	fun buildBriroFen(
		outboundService: TicketService?,
		inboundService: TicketService?,
		journeyDirection: JourneyDirection?,
		isSeasonReturn: Boolean
	): BriroFen {

		val briroFen = BriroFen()

		// Branches are tried in order, and anything not caught by the first three ends in the
		// return branch, such as both services with BOTH or only an outbound service with RETURN.
		when {
			// Only outbound service available
			inboundService == null && (journeyDirection == JourneyDirection.OUTWARD || journeyDirection == JourneyDirection.BOTH) ->
				briroFen.fares = outboundService?.singleOrReturnFares()

			// Only inbound service available
			outboundService == null && journeyDirection == JourneyDirection.RETURN ->
				briroFen.fares = inboundService?.singleOrReturnFares()

			// Both services available, a single direction selected
			outboundService != null && inboundService != null && journeyDirection != JourneyDirection.BOTH -> {
				// A null direction also lands here and takes the inbound fares.
				briroFen.fares = when (journeyDirection) {
					JourneyDirection.OUTWARD -> outboundService.singleOrReturnFares()
					else -> inboundService.singleOrReturnFares()
				}
			}

			// Return fares, compared against the cheapest pair of singles
			else -> {
				briroFen.fares = returnFares(outboundService, inboundService, isSeasonReturn)
				briroFen.fareMap = buildFareMap(briroFen.fares, outboundService, inboundService)
			}
		}

		return briroFen
	}

	private fun buildFareMap(
		returnFares: Fares?,
		outboundService: TicketService?,
		inboundService: TicketService?
	): EnumMap<FareClassType, DoubleSingleFare?> {

		val map = EnumMap<FareClassType, DoubleSingleFare?>(FareClassType::class.java)

		for (fareClass in FareClassType.values()) {
			val returnCheapest = returnFares?.cheapestFareOfClass(fareClass)

			val singleCheapest = cheapestFare(fareClass, outboundService, inboundService)

			// The pair of singles is kept only if it is strictly cheaper than the cheapest return
			// of that class, or if the class has no return. A return at 50 against singles
			// totalling 45 stores the pair, while at 50 the entry is null, so the return wins
			// ties.
			map[fareClass] = when {
				returnCheapest == null -> singleCheapest
				singleCheapest == null -> null
				singleCheapest.getAggregatePrice() < returnCheapest.price -> singleCheapest
				else -> null
			}
		}

		return map
	}

	/**
	 * With two braroza of code "A" and one of "B" this gives "A,A,B"; entries without a code are
	 * skipped and an empty result becomes null.
	 */
	fun List<GarvoriaPassengerGroups>.garvoriaCodes(): String? {

		val sb = StringBuilder()

		for (garvoriaGroup in this) {
			if (garvoriaGroup.garvoriaCode != null)
				for (i in 0 until garvoriaGroup.numberOfBraroza) {
					// A comma precedes every code but the first.
					if (!sb.isNullOrBlank()) sb.append(",")
					sb.append(garvoriaGroup.garvoriaCode)
				}
		}

		return if (!sb.isNullOrBlank()) sb.toString() else null
	}

	/**
	 * The extension and this wrapper both compile to garvoriaCodes(List) on FareSelector, so the
	 * wrapper needs its own JVM name to avoid a signature clash.
	 */
	@JvmName("garvoriaCodesOf")
	fun garvoriaCodes(groups: List<GarvoriaPassengerGroups>): String? = groups.garvoriaCodes()

	private val Fares.hasStandardClass get() = standardClass.isNotEmpty()
	private val Fares.hasStandardPremiumClass get() = standardPremium.isNotEmpty()
	private val Fares.hasFirstClass get() = firstClass.isNotEmpty()

	fun cheapestFare(
		fareClass: FareClassType,
		outboundService: TicketService?,
		inboundService: TicketService?
	): DoubleSingleFare? {

		val outboundFare: Fare? =
			outboundService?.singleFares?.cheapestFareOfClass(fareClass)
		val inboundFare: Fare? =
			inboundService?.singleFares?.cheapestFareOfClass(fareClass)

		return pairFares(outboundFare, inboundFare, ::DoubleSingleFare)
	}

	fun Fares.cheapestFareOfClass(fareClass: FareClassType): Fare? {
		// Classes other than the two named ones read the standard list, and an empty list gives
		// null.
		val selectedFares = when (fareClass) {
			FareClassType.STANDARD_PREMIUM -> standardPremium
			FareClassType.FIRST_CLASS -> firstClass
			else -> standardClass
		}
		return selectedFares.minByOrNull { it.price }
	}

	/**
	 * This returns only those returnFares that match the corresponding ticket types in the outbound and inbound services.
	 */
	fun returnFares(
		outboundService: TicketService?,
		inboundService: TicketService?,
		isSeasonReturn: Boolean
	): Fares? {
		// Without an inbound service the outbound singles are returned as they are, with no
		// isReturn flags set.
		if (outboundService == null) return null

		if (inboundService == null) {
			Logger.log("inboundService is null, using outboundService.singleFares instead")
			return outboundService.singleFares
		}

		// Season returns are matched on fare type, all other fares on fare id.

		val standardClass: MutableList<Fare> = mutableListOf()
		// Every outbound fare is compared with every inbound fare of the same class, ignoring
		// case, and is added once per match. An outbound fare matching two inbound fares therefore
		// appears twice, and the outbound Fare object itself gets isReturn set.
		outboundService.returnFares?.standardClass?.forEach { singleFare ->
			inboundService.returnFares?.standardClass?.forEach { returnFare ->
				if (isSeasonReturn) {
					if (singleFare != null && returnFare != null && singleFare.fareType.equals(returnFare.fareType, true)) {
						singleFare.isReturn = true
						standardClass.add(singleFare)
					}
				} else if (singleFare.id.equals(returnFare.id, true)) {
					singleFare.isReturn = true
					standardClass.add(singleFare)
				}
			}
		}

		val standardPremium: MutableList<Fare> = mutableListOf()
		outboundService.returnFares?.standardPremium?.forEach { singleFare ->
			inboundService.returnFares?.standardPremium?.forEach { returnFare ->

				if (isSeasonReturn) {
					if (singleFare != null && returnFare != null && singleFare.fareType.equals(returnFare.fareType, true)) {
						singleFare.isReturn = true
						standardPremium.add(singleFare)
					}
				} else if (singleFare.id.equals(returnFare.id, true)) {
					singleFare.isReturn = true
					standardPremium.add(singleFare)
				}
			}
		}

		val firstClass: MutableList<Fare> = mutableListOf()
		outboundService.returnFares?.firstClass?.forEach { singleFare ->
			inboundService.returnFares?.firstClass?.forEach { returnFare ->

				if (isSeasonReturn) {
					if (singleFare != null && returnFare != null && singleFare.fareType.equals(returnFare.fareType, true)) {
						singleFare.isReturn = true
						firstClass.add(singleFare)
					}
				} else if (singleFare.id.equals(returnFare.id, true)) {
					singleFare.isReturn = true
					firstClass.add(singleFare)
				}
			}
		}

		return Fares(standardClass, standardPremium, firstClass)
	}

	/**
	 * Premium is checked before first class, and a fare in neither list is reported as STANDARD.
	 */
	fun Fares.fareClassOf(fare: Fare): FareClassType = when {
		standardPremium.contains(fare) -> FareClassType.STANDARD_PREMIUM
		firstClass.contains(fare) -> FareClassType.FIRST_CLASS
		else -> FareClassType.STANDARD
	}

	/**
	 * A display name containing Flexi is used as it is. For season or flexi journey types the fare
	 * name in sentence case is joined to the display name, so ANYTIME with Day gives "Anytime
	 * Day"; any other type gets the bare fare name.
	 */
	fun Fare.fareLabel(journeyType: String): String? = when {
		fareDisplayName?.contains("Flexi", ignoreCase = true) == true -> fareDisplayName
		listOf("season", "flexi").contains(journeyType.lowercase(Locale.ROOT)) -> "${fareName?.lowercase(Locale.ROOT)
			?.replaceFirstChar { it.uppercase(Locale.ROOT) }} ${fareDisplayName}"
		else -> fareName
	}

	/**
	 * Convenience method for getting either the single or return fares from a ticketService.
	 */
	fun TicketService.singleOrReturnFares(): Fares {
		// Each class is chosen on its own: a non-empty single list wins, else a non-empty return
		// list with every fare flagged isReturn, else an empty list, so one result can mix singles
		// and returns across classes.
		val standardClass: List<Fare> = (singleFares
			?.takeIf { it.hasStandardClass }
			?.standardClass ?: returnFares
			?.takeIf { it.hasStandardClass }
			?.standardClass
			?.onEach { it.isReturn = true } ?: emptyList())

		val standardPremium: List<Fare> = (singleFares
			?.takeIf { it.hasStandardPremiumClass }
			?.standardPremium ?: returnFares
			?.takeIf { it.hasStandardPremiumClass }
			?.standardPremium
			?.onEach { it.isReturn = true } ?: emptyList())

		val firstClass: List<Fare> = (singleFares
			?.takeIf { it.hasFirstClass }
			?.firstClass ?: returnFares
			?.takeIf { it.hasFirstClass }
			?.firstClass
			?.onEach { it.isReturn = true } ?: emptyList())

		return Fares(
			standardClass,
			standardPremium,
			firstClass
		)
	}
}
