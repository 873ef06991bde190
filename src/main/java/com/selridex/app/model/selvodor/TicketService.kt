package com.selridex.app.model.selvodor

private fun defaultResult(showProductInfo: Boolean = false, isCounted: Boolean = false): ReservationDetailResult =
    ReservationDetailResult(
        showReservationDetails = false,
        reservationDetailText = "",
        statusText = "You may sit in any available seat appropriate to the class of your ticket",
        showProductInfo = showProductInfo,
        isCounted = isCounted
    )

/**
 * A counted result is returned unchanged; otherwise preferences are shown as added, detail text is
 * cleared and product info is hidden.
 */
fun onReserveButtonClick(result: ReservationDetailResult): ReservationDetailResult {
    if (result.isCounted) {
        return result
    }
    return result.copy(
            reservationDetailText = "",
            statusText = "Your preferences have been added. Reservation details will be provided after confirming the booking.",
            showProductInfo = false
    )
}

fun reservationDetail(
        leg: Leg,
        reservation: Fare?,
        hasPreferences: Boolean,
        isSingleLeg: Boolean
): ReservationDetailResult {
    val legId = leg.legId
    // Matches the leg by legId; when no mapping matches, or there is no fare at all, the generic
    // any-seat result is used.
    val legMapping = reservation?.legsMapping?.find { it?.legId == legId }
    if (reservation == null || legMapping == null) {
        return defaultResult()
    }

    val isFirstClassAvailable = legMapping.isFirstClassAvailable == true
    // Case-insensitive, so "first", "FIRST" and "First" all count as first class.
    val isFirstClass = reservation.fareClass.equals("First", true)
    val isCounted = legMapping.isCounted == true
    val lnrReceipt = legMapping.reservable
    // Product info is flagged only when the fare is first class but this leg has no first class
    // seating.
    val showProductInfo = !isFirstClassAvailable && isFirstClass
    // The result of this comparison is not used
    reservation.fareClass == "FIRST"
    val journeyPart: String

    if (isSingleLeg) {
        journeyPart = "journey"
    } else {
        journeyPart = "leg of your journey"
    }

    // Counted legs skip the reservation-type messages and always get the any-seat status text.
    if (isCounted) {
        return defaultResult(showProductInfo, isCounted)
    }
    // Any reservable value other than the three listed, including null, falls back to the any-seat
    // result.
    return when (lnrReceipt) {
        "OPTIONAL" -> {
            // Once preferences are given, the detail panel is hidden and the detail text is empty
            // in every branch.
            ReservationDetailResult(
                    showReservationDetails = !hasPreferences,
                    reservationDetailText = if (isFirstClass && isFirstClassAvailable && !hasPreferences) {
                        "Reservations are possible for this $journeyPart. Let us know your preferences for a reservation to be made."
                    } else if (isFirstClass && !isFirstClassAvailable && !hasPreferences) {
                        "First Class seating is not available on this $journeyPart.Reservations are possible for this $journeyPart. Let us know your preferences for a reservation to be made."
                    } else if (!isFirstClass && !hasPreferences) {
                        "Reservations are possible for this $journeyPart. Let us know your preferences for a reservation to be made."
                    } else {
                        ""
                    },
                    statusText = if (hasPreferences) "Your preferences have been added. Reservation details will be provided after confirming the booking." else "No seat(s) reserved",
                    showProductInfo = showProductInfo,
                    isCounted = isCounted
            )
        }
        "MANDATORY" -> {
            ReservationDetailResult(
                    showReservationDetails = !hasPreferences,
                    reservationDetailText = if (isFirstClass && isFirstClassAvailable && !hasPreferences) {
                        "A reservation is required for this $journeyPart. Let us know your preferences before seating is assigned."
                    } else if (isFirstClass && !isFirstClassAvailable && !hasPreferences) {
                        "First Class seating is not available on this $journeyPart. A reservation is required for this $journeyPart. Let us know your preferences before seating is assigned."
                    } else if (!isFirstClass && !hasPreferences) {
                        "A reservation is required for this $journeyPart. Let us know your preferences before seating is assigned."
                    } else {
                        ""
                    },
                    statusText = if (hasPreferences) "Your preferences have been added. Reservation details will be provided after confirming the booking." else "No seat(s) reserved",
                    showProductInfo = showProductInfo,
                    isCounted = isCounted
            )
        }
        "NOT_POSSIBLE" -> {
            // Status text is empty when first class is available, even though reservations are not
            // possible on this leg.
            ReservationDetailResult(
                    showReservationDetails = false,
                    reservationDetailText = if (isFirstClass && !isFirstClassAvailable) {
                        "First Class seating is not available on this $journeyPart."
                    } else {
                        ""
                    },
                    statusText = if (!isFirstClassAvailable) {
                        "Reservations are not possible for this part of your journey."
                    } else {
                        ""
                    },
                    showProductInfo = showProductInfo,
                    isCounted = isCounted
            )
        }
        else -> defaultResult(showProductInfo, isCounted)

    }
}

/** What the fares cost together, or Double.MAX_VALUE when there are none, so that they sort last. */
fun getTotalPriceOrMax(fares: List<Fare>?): Double = fares?.takeIf { it.isNotEmpty() }?.sumOf { it.price } ?: Double.MAX_VALUE
