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
