/*
 * Holds a refund quote read from JSON: cancellability, penalty currency and fees, refund reasons,
 * settlement state and post-sales options. It is parcelable. writeToParcel puts the fields in a
 * fixed order, with the reasons inline behind a count. RefundResponseDataCreator reads the same
 * sequence into locals and then builds the object, so changing a field means changing both methods
 * in the same place.
 */
package app.net.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.feature.refunds.models.PostSalesOptionsData

/**
 * Defaults let a caller build an empty response: not cancellable, no currency, zero fees, no
 * reasons, unsettled, no status and no options.
 */
data class RefundResponseData(@SerializedName(value = "is-cancellable") val isCancellable: Boolean = false,
                              @SerializedName(value = "penalty-currency") val penaltyCurrency: String? = null,
                              @SerializedName(value = "penalty-total-fees") val penaltyTotalFees: Double = 0.0,
                              @SerializedName(value = "refund-reasons") val refundReasons: List<RefundReason> = emptyList(),
                              @SerializedName(value = "is-transaction-settled") val isTransactionSettled: Boolean = false,
                              @SerializedName(value = "transaction-status") val transactionStatus: String? = null,
                              @SerializedName(value = "post-sales-options") val postSalesOptions: PostSalesOptionsData? = null) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Layout is cancellable flag, currency, fees, reason count, each reason, settled flag, status,
     * post-sales options;
     * createFromParcel must follow it exactly or later fields read the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isCancellable) 1 else 0)
        out.writeString(penaltyCurrency)
        out.writeDouble(penaltyTotalFees)
        // The reasons are not written as separate Parcelables. Each one writes its three strings
        // inline, so only the count tells the reader where the list ends.
        out.writeInt(refundReasons.size)
        refundReasons.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isTransactionSettled) 1 else 0)
        out.writeString(transactionStatus)
        // writeParcelable stores the class name ahead of the data and accepts null, so a missing
        // options object comes back as null.
        out.writeParcelable(postSalesOptions, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundResponseData> = RefundResponseDataCreator()
    }

    class RefundResponseDataCreator : Parcelable.Creator<RefundResponseData> {
        override fun createFromParcel(input: Parcel): RefundResponseData {
            // Reads follow the write order one value at a time. A mismatch would shift every later
            // value.
            val isCancellable = input.readInt() != 0
            val penaltyCurrency = input.readString()
            val penaltyTotalFees = input.readDouble()
            // A count of 2 reads two reasons (six strings) and then goes on to the settled flag.
            val listSize = input.readInt()
            val refundReasons = ArrayList<RefundReason>()
            (0 until listSize).mapTo(refundReasons) { RefundReason.CREATOR.createFromParcel(input) }
            val isTransactionSettled = input.readInt() != 0
            val transactionStatus = input.readString()
            // The class loader of PostSalesOptionsData is passed so that the class name stored in
            // the parcel can be resolved.
            val postSalesOptions = input.readParcelable<PostSalesOptionsData>(PostSalesOptionsData::class.java.classLoader)
            return RefundResponseData(
                    isCancellable = isCancellable,
                    penaltyCurrency = penaltyCurrency,
                    penaltyTotalFees = penaltyTotalFees,
                    refundReasons = refundReasons,
                    isTransactionSettled = isTransactionSettled,
                    transactionStatus = transactionStatus,
                    postSalesOptions = postSalesOptions)
        }

        override fun newArray(size: Int): Array<RefundResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
