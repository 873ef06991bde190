package app.payment.wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject
import payment.GooglePayResult
import payment.GooglePayResultListener

/**
 * Acts as a communication bridge between the Google Wallet activity and anything interested in what it has to say.
 */
class PaymentViewModel : ViewModel() {

    /**
     * Each payload has its own single-delivery channel, so a status and payment data can be
     * pending at the same time.
     */
    private val paymentDataEvent = SingleEvent<PaymentData?>()
    private val statusEvent = SingleEvent<Status?>()
    private val voidEvent = SingleEvent<Void?>()

    fun postStatus(status: Status) = statusEvent.setValue(status)
    fun postPaymentData(data: PaymentData) = paymentDataEvent.setValue(data)
    /**
     * Completion carries no payload; null is the only value a Void can hold.
     */
    fun postCompletion() = voidEvent.setValue(null)

    /**
     * Hands each answer of the Google Wallet activity to [listener]: the payment data's gateway
     * token, the error status, or a cancel (completion without data).
     */
    fun observe(owner: LifecycleOwner, listener: GooglePayResultListener) {
        paymentDataEvent.observe(owner) { data ->
            val token = JSONObject(data!!.toJson()).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token")
            listener.onResult(GooglePayResult.GooglePaySuccessResult(GooglePayResult.GooglePayPaymentData(token)))
        }
        statusEvent.observe(owner) { status -> listener.onResult(GooglePayResult.GooglePayErrorResult(ApiException(status!!))) }
        voidEvent.observe(owner) { listener.onResult(GooglePayResult.GooglePayCancelResult) }
    }

    companion object {
        @JvmStatic
        fun fromActivity(activity: FragmentActivity): PaymentViewModel
                = ViewModelProvider(activity).get<PaymentViewModel>(PaymentViewModel::class.java)
    }

}
