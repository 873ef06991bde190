/*
 * The three ways a Google Pay sheet can end, as a sealed hierarchy that a when can cover
 * completely; GooglePayResultListener is a fun interface, so a lambda can receive each result.
 */
package payment

/**
 * How the Google Pay sheet ended, as the review screen's GooglePayCallback reads it: the chosen
 * card's payment token, an error, or the user's cancel.
 */
sealed class GooglePayResult {

    class GooglePaySuccessResult(val paymentData: GooglePayPaymentData) : GooglePayResult()

    class GooglePayErrorResult(val error: Exception) : GooglePayResult()

    object GooglePayCancelResult : GooglePayResult()

    /** The payment data the sheet handed back: its gateway payment token. */
    class GooglePayPaymentData(val token: String)
}

fun interface GooglePayResultListener {
    fun onResult(googlePayResult: GooglePayResult)
}
