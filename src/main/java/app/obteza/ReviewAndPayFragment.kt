package app.obteza

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payment.transaction.model.PaymentTransaction
import ui.AppUtils

private fun ReviewAndPayFragment.showPaypalProgress() {
    binding.progressLayout.visibility = View.VISIBLE
}

private fun ReviewAndPayFragment.paymentDetailsCoroutine(paymentTransaction: PaymentTransaction) {
    val transaction = paymentTransaction.details.transaction
}

private class KeyboardVisibilityListener(
    private val view: View,
    private val callback: (Boolean) -> Unit
) : ViewTreeObserver. OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val outRect = Rect()
        view.getWindowVisibleDisplayFrame(outRect)
        val screenHeight = view.height
        val keypadHeight = screenHeight - outRect.bottom

        // The keyboard counts as open when the hidden strip is over 15% of the view height. For
        // example, height 2000 and visible bottom 1600 give 400, which is over 300, so it is open.
        val isOpen = keypadHeight > screenHeight * 0.15
        callback(isOpen)

        // Returning true lets the frame draw. The callback runs on every pre-draw pass, so it can
        // repeat the same state.
        return true
    }
}

/**
 * Wraps completePaypalPayment as a no-argument function that holds the fragment.
 */
private class CompletePaypalReference(val fragment: ReviewAndPayFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.completePaypalPayment()
    }
}

private class FailedPaypalReference(val fragment: ReviewAndPayFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.failedPaypalPayment()
    }
}

private fun ReviewAndPayFragment.hidePaypalProgress() {
    binding.progressLayout.visibility = View.GONE
}

private fun ReviewAndPayFragment.showPaymentFailed(reason: String?) {
    // A null reason falls back to the generic message.
    AppUtils.showErrorDialog(requireContext(), "Payment Failed!", reason ?: "Payment failed due to some reason")
}

class CaughtExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Caught exception: ${exception.printStackTrace()}"
    }
}
