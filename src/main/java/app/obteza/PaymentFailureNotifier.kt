/*
 * Shows a Payment Failed error dialog in the fragment's context, with fallback text when the
 * message is null.
 */
package app.obteza

import ui.AppUtils

class PaymentFailureNotifier(private val fragment: ReviewAndPayCardSelectionFragment, private val message: String?) {

    fun show() {
        AppUtils.showErrorDialog(
            fragment.requireContext(),
            "Payment Failed!",
            message ?: "Payment failed due to some reason"
        )
    }
}
