/*
 * Handles failures of the remove-promo call. Only UserFriendlyException is acted on; every other
 * throwable is ignored.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoStatus
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponseData
import com.selridex.net.models.UserFriendlyException

import kotlin.jvm.internal.Ref

class RemovePromoErrorHandler(
    private val removePromoResponse: Ref.ObjectRef<RemovePromoResponseData>,
    private val presenter: ReviewYourOrderPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e is UserFriendlyException) {
            // The holder is shared with the caller, which sees this message afterwards. It is
            // empty when errors is null or the first description is null.
            removePromoResponse.element.errorMessage = e.errors?.get(0)?.errorDesc ?: ""
            // The status and message go to the presenter's promo helper as well as to the shared
            // response.
            presenter.promoCodeHelper.promoStatus = PromoStatus.PROMOREMOVEDERROR
            presenter.promoCodeHelper.errorMessage = e.errors?.get(0)?.errorDesc ?: ""
        }
    }
}
