/*
 * Builds the seat text for a journey leg on the review-order screen and appends garvoria banner
 * rows to a list of ticket details rows. buildSeatReservationResult finds a reservation that
 * matches the leg and picks the seat text, a warning message and a flag, calling
 * formatCoachAndSeat to describe the reserved places. addGarvoriaMessages reads the basket's
 * garvoria applied status, copies the applied braroza and adds at most one banner row. Which row
 * is added also depends on AlertBanner.saveAppliedAlert and on AuthManager's request count.
 */
package app.reviewyourorder

import android.annotation.SuppressLint
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertBanner
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.GarvoriaList
import app.ticketdetails.TicketDetailsViewData
import com.selridex.app.controller.AuthManager
import rail.booking.Leg2
import rail.booking.ReservationData
import rail.booking.SeatPlace

/**
 * Turns reservation data and basket garvoria status into review-order text and banner rows.
 */
object SeatReservations {
    /**
     * Returns (seat text, warning message, flag) for the first reservation with the leg's legId
     * that reaches a return. Reservations with an unlisted reservable status are skipped and the
     * search goes on. A null list, no match or "NOT_POSSIBLE" gives two empty strings and false.
     */
    @SuppressLint("SuspiciousIndentation")
    fun buildSeatReservationResult(
        reviewOrder: ReviewOrderBuilder,
        leg: Leg2,
        list: List<ReservationData>?
    ): Triple<String, String, Boolean> {
        if (list != null) {
            for (reservation in list) {
                if (reservation.legId == leg.legId) {
                    // A counted reservation wins over any reservable status and gives the
                    // free-seating text with no warning.
                    if (reservation.isCounted == true) {
                        return Triple(
                            "You may sit in any available seat appropriate to the class of your ticket",
                            "",
                            false
                        )
                    }
                    when (reservation.reservableStatus) {
                        "MANDATORY", "OPTIONAL" -> if (!reservation.isSeatReserved) {
                            // When no seat was reserved, returnSeatState decides the result. For
                            // example, returnSeatState 2 gives ("", "", true), while 1 gives the
                            // sorry text and false.
                            return Triple(
                                if (reviewOrder.returnSeatState > 1)
                                    ""
                                else
                                    "Sorry we were not able to reserve seat(s) for this part of the journey.",
                                "",
                                reviewOrder.returnSeatState > 1
                            )
                        } else if (reservation.preferenceStatus == "Partial" || reservation.preferenceStatus == "None")
                            // Partial or None preferences keep the seat text and add a warning.
                            // Here the flag comes from outwardSeatState, not returnSeatState.
                            return Triple(
                                formatCoachAndSeat(reservation.seatPlaces),
                                "Seating has been reserved for your journey but it was not possible to meet all your preferences",
                                reviewOrder.outwardSeatState > 1
                            )
                        else if (reservation.preferenceStatus == "All")
                            // "All" and any other preference status both give the seat text with
                            // no warning and flag false.
                            return Triple(
                                formatCoachAndSeat(reservation.seatPlaces),
                                "",
                                false
                            )
                        else
                            return Triple(
                                formatCoachAndSeat(reservation.seatPlaces),
                                "",
                                false
                            )

                        "NOT_POSSIBLE" -> return Triple("", "", false)
                        else -> "" to ""
                    }
                }
            }
        }
        return Triple("", "", false)
    }

    // Lists the coaches and seat numbers of places of type "S"; numbers sort numerically, non-numeric ones last.
    fun formatCoachAndSeat(list: List<SeatPlace?>?): String {
        // Example: places (A, "12", S), (A, "3", S) and (B, "7", another type) leave coaches [A]
        // and numbers "3", "12", which gives "Coach A, Seat 3 , 12". Coaches are de-duplicated but
        // seat numbers are not. With several coaches, the list itself is printed, as in "Coach [A,
        // B], Seat …".
        return if (!list.isNullOrEmpty()) {
            val listper = list
                .filter { it?.type == "S" }
            val listlower = listper.mapNotNull { it?.coach }.distinct()
            val listseatnumber = listper
                .map { it?.number }
                .sortedBy { it?.toIntOrNull() ?: Int.MAX_VALUE }

            if (listlower.size == 1) {
                "Coach ${listlower.first()}, Seat ${listseatnumber.joinToString(" , ")}"
            } else {
                "Coach $listlower, Seat ${listseatnumber.joinToString(" , ")}"
            }
        } else {
            ""
        }
    }

    fun addGarvoriaMessages(
        basketBreakdown: BasketBreakdown,
        showAllAppliedBanner: Boolean,
        items: MutableList<TicketDetailsViewData>
    ) {
        // Adds at most one garvoria banner row to items.
        addGarvoriaBanners(basketBreakdown, showAllAppliedBanner, items)
    }

    private fun addGarvoriaBanners(
        basketBreakdown: BasketBreakdown,
        showAllAppliedBanner: Boolean,
        items: MutableList<TicketDetailsViewData>
    ) {
        val garvoriaStatus = basketBreakdown.garvoriaAppliedStatus
        val noDiscountGarvoriaList = ArrayList<GarvoriaList?>()
        // Only braroza whose applied is true are copied.
        val garvoriaList =
            copyAppliedBraroza(appliedBraroza = basketBreakdown.basketBraroza)
        // Status strings are compared case-sensitively. "ALL" also needs showAllAppliedBanner and
        // adds nothing while AlertBanner.saveAppliedAlert is set.
        if (garvoriaStatus == "ALL" && showAllAppliedBanner) {
            if (garvoriaList.isNotEmpty() && !AlertBanner.saveAppliedAlert)
                items.add(TicketDetailsViewData.AppliedCardViewData(0, garvoriaList))
        } else if (garvoriaStatus.equals("FEW", ignoreCase = false)) {
            // For "FEW", the row lists the applied braroza and is skipped when none are applied.
            if (garvoriaList.isNotEmpty())
                items.add(
                    TicketDetailsViewData.AppliedCardNoDiscountViewData(
                        0,
                        garvoriaList
                    )
                )
        } else if (garvoriaStatus.equals("NON CONVENIENT", ignoreCase = false)) {
            // Adds the no-discount row with no card list, even when braroza exist.
            items.add(
                TicketDetailsViewData.AppliedCardNoDiscountViewData(
                    0,
                    null
                )
            )
        } else if (garvoriaStatus.equals("NOT APPLIED", ignoreCase = false) && AuthManager.instance.requestCount > 0) {
            // The "NOT APPLIED" row is added only while AuthManager.instance.requestCount is above
            // zero.
            items.add(
                TicketDetailsViewData.AppliedCardNoDiscountViewData(
                    0,
                    null
                )
            )
        }
    }

    private fun copyAppliedBraroza(appliedBraroza: List<GarvoriaList>?): ArrayList<GarvoriaList> {
        val garvoriaList1 = ArrayList<GarvoriaList>()
        // Braroza whose applied flag is null or false are dropped, and a null input gives an empty
        // list. Each kept item is rebuilt as a new GarvoriaList from its code, name and applied
        // values.
        appliedBraroza?.filter { it.applied == true }
            ?.let { applied ->
                if (applied.isNotEmpty()) {
                    applied.forEach { garvoria ->
                        garvoriaList1.add(
                            GarvoriaList(
                                garvoria.code,
                                garvoria.name,
                                garvoria.applied
                            )
                        )
                    }
                }
            }
        return garvoriaList1
    }
}
