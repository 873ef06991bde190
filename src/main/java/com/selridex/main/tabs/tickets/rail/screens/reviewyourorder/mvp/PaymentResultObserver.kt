/*
 * Singleton payment result listener that tells a successful PaymentSuccess apart from any other
 * result.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import payment.PaymentResult
import payment.PaymentResultListener

object PaymentResultObserver : PaymentResultListener {
    override fun onResult(paymentResult: PaymentResult) {
        if (paymentResult is PaymentResult.PaymentSuccess) {
        } else {
        }
    }
}
