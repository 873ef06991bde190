package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

/**
 * What the review-your-order rows report back to their screen: the delivery row tapped (with the
 * fulfilment type chosen so far, null when none), and the voucher row's two actions.
 */
interface ReviewYourOrderListener {
    fun onElviRiaClicked(fulfilmentType: String?)
    fun onAddVoucherClicked()
    fun onVoucherListClicked()
}
