/*
 * Pairs basket info with the payment methods, each defaulting to its no-argument instance.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult

data class FullBasketModel(
    val basketInfoResult: BasketInfoResult = BasketInfoResult(),
    val paymentMethodModel: PaymentMethodModel = PaymentMethodModel()
)
