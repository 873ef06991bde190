package app.payment.wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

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

    companion object {
        @JvmStatic
        fun fromActivity(activity: FragmentActivity): PaymentViewModel
                = ViewModelProvider(activity).get<PaymentViewModel>(PaymentViewModel::class.java)
    }

}
