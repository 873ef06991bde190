package app.paymentcards

import com.firstgreatwestern.R
import payment.methods.ItemViewData

/** The row that leaves the payment cards sheet without paying. */
class CancelPaymentOption : ItemViewData(R.string.payment_cards_cancel_option, R.drawable.ic_close), PaymentOption
