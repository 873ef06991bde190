package payment

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType

/**
 * The payment method used for the previous order, which the review and pay screen can offer again.
 */
data class PreviousPaymentMethod(val paymentType: PaymentType)
