package app.paymentcards

import com.firstgreatwestern.R
import payment.methods.ItemViewData

/** The row that closes the sheet when the saved cards could not be loaded. */
class FailedPaymentOption : ItemViewData(R.string.payment_cards_failed_option, R.drawable.ic_close), PaymentOption
