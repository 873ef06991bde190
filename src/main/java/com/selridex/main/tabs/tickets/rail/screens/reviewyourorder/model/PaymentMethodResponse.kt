/*
 * Converts a payment method response into the model used by the order review screen. Each entry's
 * id is matched against the values of PaymentType. Google Pay entries keep their merchant id, any
 * other match becomes a generic method, and entries with unknown ids are dropped while order is
 * kept.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GenericPaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GooglePaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentMethodModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType

fun PaymentMethodResponse.toPaymentMethodModel() = PaymentMethodModel(
    paymentMethodList = paymentMethodList.map { method ->
        PaymentType.values()
            .firstOrNull { it.value == method.id }
            ?.let {
                // If three methods arrive and one id matches no PaymentType, the lambda returns
                // null for it, filterNotNull removes it, and two models remain in input order.
                when (it) {
                    PaymentType.GOOGLE_PAY -> {
                        GooglePaymentMethod(
                            paymentType = it,
                            gatewayMerchantId = method.googlePay
                        )
                    }
                    else -> {
                        // Any extra data in the response is not carried over, and only the type is
                        // kept.
                        GenericPaymentMethod(paymentType = it)
                    }
                }
            }
    }.filterNotNull()
)
