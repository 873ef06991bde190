package app.paymentcards

import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import payment.methods.PaymentOptionItem

/** A saved payment card row; checked when it is the card offered by default. */
class PaymentCardViewData(
    val card: PaymentCardModel,
    isChecked: Boolean = false
) : PaymentOptionItem(R.layout.payment_card_item, isChecked, 0, null), PaymentOption
