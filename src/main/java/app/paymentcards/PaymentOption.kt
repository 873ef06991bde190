package app.paymentcards

/** A row of the payment cards sheet that, once chosen, closes the sheet and is reported to its listener. */
interface PaymentOption
