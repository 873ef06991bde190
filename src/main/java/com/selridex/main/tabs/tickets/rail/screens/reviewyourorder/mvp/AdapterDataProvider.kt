/*
 * Builds the item list for the review-your-order screen and hands it to the presenter's view.
 * AdapterDataProvider is a no-argument function. It takes the outbound service, or the fallback
 * when that is null, and passes it with an AdapterDataBuilder to EventTracker.execute. The builder
 * reads the presenter's current selections and packs them with the basket into BuilderData. It
 * then flags bike reservations, picks a build method by journey type and sends the items to
 * setAdapterViewData.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.booking.model.EvoucherListResponse
import com.selridex.app.App
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import app.reviewyourorder.ReviewOrderBuilder.BuilderData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import rail.booking.BasketResult

import tracking.EventTracker

import payment.PaymentButtonType

class AdapterDataProvider(
    private val outboundService: TicketService?,
    private val fallbackService: TicketService,
    private val presenter: ReviewYourOrderPresenter,
    private val basketData: BasketData?,
    private val basketResult: BasketResult?,
    private val isRalriLin: Boolean,
    private val isUpgradeFlow: Boolean,
    private val isSinglesAsReturn: Boolean,
    private val paymentButtonTypes: List<PaymentButtonType>,
    private val voucherList: ArrayList<EvoucherListResponse.Evoucher>,
) : () -> Any? {
    override fun invoke(): Any? {
        // invoke returns whatever EventTracker.execute returns for the chosen service and builder.
        return EventTracker.execute(
            outboundService ?: fallbackService, AdapterDataBuilder(
                presenter, basketData, basketResult, isRalriLin, isUpgradeFlow, isSinglesAsReturn, paymentButtonTypes, voucherList
            )
        )
    }

    /**
     * As a (TicketService) -> Unit? function, it returns null when nothing was shown, because the
     * view is detached or basketData is null, and Unit once the view has its items.
     */
    private class AdapterDataBuilder(
        private val presenter: ReviewYourOrderPresenter,
        private val basketData: BasketData?,
        private val basketResult: BasketResult?,
        private val isRalriLin: Boolean,
        private val isUpgradeFlow: Boolean,
        private val isSinglesAsReturn: Boolean,
        private val paymentButtonTypes: List<PaymentButtonType>,
        private val voucherList: ArrayList<EvoucherListResponse.Evoucher>,
    ) : (TicketService) -> Unit? {

        override fun invoke(service: TicketService): Unit? {
            val view = presenter.view ?: return null
            // basketResult must be set whenever a view is attached; this runs before the
            // basketData check, so a missing result throws rather than returning null.
            val result = basketResult!!
            val paymentMethod = presenter.paymentMethod
            val shouldIncludeReturnLeg = presenter.isDeliveryPending(basketData)
            val isOutboundEditable = presenter.isChangeOutwardSelected
            val isInboundEditable = presenter.isChangeReturnSelected
            val isReturnOfTwoSingles = presenter.isReturnOfTwoSingles
            val outboundFareBand = presenter.outboundFare
            val inboundFareBand = presenter.inboundFare
            // A null basketData returns from inside the argument list, before BuilderData exists
            // and before the view is touched.
            val builderData = BuilderData(
                basketData ?: return null,
                result,
                service,
                App.instance.dataHolder.inboundTicketService,
                view,
                isRalriLin,
                isUpgradeFlow,
                presenter.isLoggedIn,
                paymentButtonTypes,
                paymentMethod,
                shouldIncludeReturnLeg,
                isOutboundEditable,
                isInboundEditable,
                isReturnOfTwoSingles,
                outboundFareBand,
                inboundFareBand,
                isSinglesAsReturn = isSinglesAsReturn,
                voucherList = voucherList
            )
            // Only the first trip is checked; a line counts when its ticketType contains "Bike
            // Reservation" with that exact casing, and a null ticketType never matches.
            val outwardBikeLines = result.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.fareBreakdown?.outwardPassengerSummary?.filter { it.ticketType?.contains("Bike Reservation") == true }
            val returnBikeLines = result.reviewAndBuyBasketDetails?.tripList?.firstOrNull()?.fareBreakdown?.returnPassengerSummary?.filter { it.ticketType?.contains("Bike Reservation") == true }
            // Elvis binds tighter than >, so each side reads (size ?: 0) > 0; for example, 0
            // outward and 1 return line gives true, while a null tripList on both sides gives
            // false.
            builderData.vellaTia = outwardBikeLines?.size ?: 0 > 0 || returnBikeLines?.size ?: 0 > 0
            println("bikeReservationbikeReservation__xx__" + builderData.vellaTia)
            // SEASON, FLEXI and RETURN all use buildSingleItems, OPEN_RETURN uses
            // buildOutwardItems, and every other journey type falls through to buildReturnItems.
            val items = when {
                presenter.journeyType == TicketType.SEASON.paramName -> {
                    presenter.adapterDataBuilderNew.buildSingleItems(builderData)
                }

                presenter.journeyType == TicketType.FLEXI.paramName || presenter.journeyType == TicketType.RETURN.paramName -> {
                    presenter.adapterDataBuilderNew.buildSingleItems(builderData)
                }

                presenter.journeyType == TicketType.OPEN_RETURN.paramName -> {
                    // The return leg is the outward service with its ends swapped, so a service
                    // from A to B yields one from B to A.
                    builderData.returnTicketService = service.copy(departureLocation = service.arrivalLocation, arrivalLocation = service.departureLocation)
                    presenter.adapterDataBuilderNew.buildOutwardItems(builderData)
                }

                else -> {
                    presenter.adapterDataBuilderNew.buildReturnItems(builderData)
                }
            }

            view.setAdapterViewData(items)
            return Unit
        }
    }
}
