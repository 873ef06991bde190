/*
 * Carries checkout request data both as JSON, through Gson's SerializedName keys, and as an
 * Android Parcel, through a hand-written writeToParcel and the CREATOR it exposes. writeToParcel
 * flattens every field in declaration order, and CheckoutRequestCreator.createFromParcel reads
 * them back in exactly that order, so the two methods must change together. Nullable nested
 * objects are preceded by an int presence flag, and the voucher list also carries its size. Nested
 * types write themselves through their own writeToParcel and are rebuilt through their own
 * creators.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CheckoutRequest(
        @SerializedName("order-id") private val orderId: String = "",
        @SerializedName("3ds-authentication-id") private val threeDSAuthenticationId: String = "",
        @SerializedName("device-data") private val deviceData: String = "",
        @SerializedName("typeof-payment") private val typeOfPayment: String? = null,
        @SerializedName("nounce") private val nounce: String? = null,
        @SerializedName("3ds-required") private val threeDSRequired: Boolean = false,
        @SerializedName("total-amount") private val totalAmount: Double = 0.0,
        @SerializedName("conversation-token") private val conversationToken: String = "",
        @SerializedName("check-out-request") private val checkoutRequestRavelin: CheckoutRequest2? = null,
        @SerializedName("3ds") private val threeDS: RavelinRequestDetails? = null,
        @SerializedName("record-locator-id") private val recordLocatorId: String = "",
        @SerializedName("remaining-amount") private val remainingAmount: Double = 0.0,
        @SerializedName("save-card") private val saveCard: Boolean = false,
        @SerializedName("billing-address") private val billingAddress: BillingAddress? = null,
        @SerializedName("vouchers") private val vouchers: List<SelvoDorItem>? = null,
        @SerializedName("delivery-options-code") private val deliveryOption: String= "")
    : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read in createFromParcel at the same position; adding,
     * removing or reordering a field on one side only shifts every later read onto the wrong
     * bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(threeDSAuthenticationId)
        dest.writeString(deviceData)
        dest.writeString(typeOfPayment)
        dest.writeString(nounce)
        dest.writeInt(if (threeDSRequired) 1 else 0)
        dest.writeDouble(totalAmount)
        dest.writeString(conversationToken)
        // A 0 marks null and nothing else follows; a 1 is followed by the object's own fields,
        // which is what the reader's flag check at the same position expects.
        if (checkoutRequestRavelin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            checkoutRequestRavelin.writeToParcel(dest, flags)
        }
        if (threeDS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            threeDS.writeToParcel(dest, flags)
        }
        dest.writeString(recordLocatorId)
        dest.writeDouble(remainingAmount)
        dest.writeInt(if (saveCard) 1 else 0)
        if (billingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        }
        // Example: two vouchers write 1, 2, then both items; an empty list writes 1, 0 and reads
        // back as an empty list, while null writes only 0 and reads back as null.
        if (vouchers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vouchers.size)
            vouchers.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(deliveryOption)
    }

    class CheckoutRequestCreator : Parcelable.Creator<CheckoutRequest> {
        override fun newArray(size: Int): Array<CheckoutRequest?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CheckoutRequest {

            val orderId = parcel.readString()
            val threeDSAuthenticationId = parcel.readString()
            val deviceData = parcel.readString()
            val typeOfPayment = parcel.readString()
            val nonce = parcel.readString()
            val threeDSRequired = parcel.readInt() != 0
            val totalAmount = parcel.readDouble()
            val conversationToken = parcel.readString()
            val checkoutRequestRavelinNull = parcel.readInt()
            val checkoutRequestRavelin = if (checkoutRequestRavelinNull == 0) null else CheckoutRequest2.CREATOR.createFromParcel(parcel)
            val threeDSNull = parcel.readInt()
            val threeDS = if (threeDSNull == 0) null else RavelinRequestDetails.CREATOR.createFromParcel(parcel)
            val recordLocatorId = parcel.readString()
            val remainingAmount = parcel.readDouble()
            val saveCard = parcel.readInt() != 0
            val billingAddressNull = parcel.readInt()
            val billingAddress = if (billingAddressNull == 0) null else parcelableCreator<BillingAddress>().createFromParcel(parcel)
            // Reads the presence flag, then the count, and sizes the list up front from that count
            // before reading each item.
            val vouchers = if (parcel.readInt() != 0) {

                val size = parcel.readInt()

                val list: ArrayList<SelvoDorItem> = ArrayList(size)

                for (i in 0 until size) {
                    list.add(SelvoDorItem.CREATOR.createFromParcel(parcel))
                }
                list
            } else
                null
            val deliveryOption = parcel.readString()
            // Arguments are positional in constructor order; each !! throws NullPointerException
            // if the parcel holds null where writeToParcel would have written a non-null string.
            return CheckoutRequest(orderId!!, threeDSAuthenticationId!!, deviceData!!, typeOfPayment, nonce, threeDSRequired, totalAmount, conversationToken!!, checkoutRequestRavelin,
                    threeDS, recordLocatorId!!, remainingAmount, saveCard, billingAddress, vouchers,deliveryOption!!
            )
        }

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR = CheckoutRequestCreator()
    }

}
