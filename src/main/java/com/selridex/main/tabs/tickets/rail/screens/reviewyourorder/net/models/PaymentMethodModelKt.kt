/*
 * Maps payment method sets to their payment types in order, skipping any set whose type is null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

fun List<PaymentMethodSet>.toPaymentTypeList(): List<PaymentType> {
    val paymentList: MutableList<PaymentType> = mutableListOf()
    for (paymentMethodSet in this) {
        paymentMethodSet.paymentType?.let { paymentList.add(it) }
    }
    return paymentList
}
