/*
 * After a checkout failure, posts an empty message with false, clears payment-in-progress and
 * refreshes the basket summary only when a basket result exists.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import androidx.lifecycle.MutableLiveData

class CheckoutErrorHandler(
    private val liveData: MutableLiveData<Pair<String, Boolean>>,
    private val presenter: ReviewYourOrderPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        liveData.postValue("" to false)
        presenter.setPaymentInProgress(false)
        if (presenter.basketResult != null) presenter.refreshBasketSummary()
    }
}
