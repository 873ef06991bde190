/*
 * Shows the review-and-pay step and holds helpers for a PayPal payment. The private extensions
 * toggle progressLayout and show a failure dialog. CompletePaypalReference and
 * FailedPaypalReference wrap completePaypalPayment and failedPaypalPayment as no-argument
 * functions that can be handed out as callbacks. handleBackPress tests whether progressLayout is
 * visible, so showing or hiding it also decides whether back works.
 */
package app.obteza

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import app.di4.BaseFragment
import app.garvoria.GarvoriaEntity
import com.selridex.databinding.FragmentReviewAndPayBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import ui.DateUtils2
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payment.transaction.model.PaymentTransaction
import ui.AppUtils

private fun ReviewAndPayFragment.showPaypalProgress() {
    binding.progressLayout.visibility = View.VISIBLE
}

private fun ReviewAndPayFragment.paymentDetailsCoroutine(paymentTransaction: PaymentTransaction) {
    val transaction = paymentTransaction.paymentData
}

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
    // A null reason falls back to a generic message.
    AppUtils.showErrorDialog(requireContext(), "Payment Failed!", reason ?: "Payment failed due to some reason")
}

/**
 * A coroutine exception handler under the given key that prints the exception's stack trace.
 */
class CaughtExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Caught exception: ${exception.printStackTrace()}"
    }
}

/**
 * The review-and-pay screen of the garvoria purchase: the chosen garvoria with its duration and
 * price and the order total from the purchase details, and the button that opens the card payment.
 * While a payment is in progress the back button is held.
 */
class ReviewAndPayFragment(
    isRenewal: Boolean? = null,
    garvoriaRequest: GarvoriaEntity? = null
) : BaseFragment() {

    init {
        // Kept as arguments, which the system gives back when it recreates the screen without them.
        arguments = bundleOf("isRenewal" to isRenewal, "garvoriaRequest" to garvoriaRequest)
    }

    /**
     * Read from arguments on each access, so it outlives recreation. It is null when the key is
     * missing or holds null.
     */
    private val isRenewal get() = arguments?.get("isRenewal") as Boolean?

    @Inject
    lateinit var presenter: GarvoriaPurchasePresenter
    lateinit var binding: FragmentReviewAndPayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReviewAndPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tokenManager = SessionPrefs.getInstance(requireContext())
        val garvoriaName = tokenManager.getGarvoriaName()
        binding.toolbarBinding.tvTitle.text = "Review & Pay"
        binding.toolbarBinding.ivBack.setOnClickListener { handleBackPress() }
        // The stored name shows first and is replaced only when getGarvoriaDetails returns a
        // display name and icon for it.
        binding.contentBinding.tvCardName.text = garvoriaName
        DateUtils2.getGarvoriaDetails(garvoriaName)?.let { (name, icon) ->
            binding.contentBinding.tvCardName.text = name
            binding.contentBinding.ivGarvoria.setImageResource(icon)
        }
        // The parsed price becomes the activity's totalPayAmount before tvTotalAmount reads it
        // below. If parsing fails, the total shows whatever amount the activity already held, or
        // nothing.
        DateUtils2.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())?.let { (years, price) ->
            binding.contentBinding.tvDuration.text = "$years year, "
            binding.contentBinding.tvPrice.text = "£$price"
            (activity as? MyAccountContainerActivity)?.garvoriaDetails?.totalPayAmount = "£$price"
        }
        binding.tvTotalAmount.text = (activity as? MyAccountContainerActivity)?.garvoriaDetails?.totalPayAmount
        // Hands the renewal flag on to the card selection screen; no payment starts here.
        binding.payButton.setOnClickListener {
            (activity as MyAccountContainerActivity).replaceFragment(
                ReviewAndPayCardSelectionFragment(isRenewal),
                "ReviewAndPayCardSelectionFragment"
            )
        }
    }

    /** Back leaves the screen unless a payment is in progress. */
    fun handleBackPress() {
        if (binding.progressLayout.visibility == View.VISIBLE) {
            return
        }
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun completePaypalPayment() {
        // Hiding the progress lets handleBackPress leave the screen again.
        hidePaypalProgress()
    }

    fun failedPaypalPayment() {
        hidePaypalProgress()
        // Progress is hidden before the dialog, so back is no longer held, and the null reason
        // selects the default message.
        showPaymentFailed(null)
    }
}
