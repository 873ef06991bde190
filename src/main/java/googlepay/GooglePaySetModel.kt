package googlepay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Google Pay set-up that the review screen hands to loadGooglePay and carries inside a
 * GooglePaymentMethod; its callers read none of its members.
 */
@Parcelize
class GooglePaySetModel : Parcelable
