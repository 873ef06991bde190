/*
 * Carries a booking's basket result, filled from JSON through the Gson field names and passed
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so any change to one must be mirrored in the other. Nested
 * basket details, fare breakups and vouchers write themselves and are rebuilt through their own
 * CREATOR objects.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import app.booking.model.EvoucherListResponse
import com.google.gson.annotations.SerializedName

data class BasketResult(
    @SerializedName("record-locator")
    val recordLocator: String,
    @SerializedName("reference-number")
    val referenceNumber: String,
    @SerializedName("is-booking-confirmed")
    private val isBookingConfirmed: Boolean,
    @SerializedName("is-booking-refundable")
    val isBookingRefundable: Boolean,
    @SerializedName("amount-to-be-paid")
    val amountToBePaid: Int,
    @SerializedName("review-and-buy-basket-details")
    val reviewAndBuyBasketDetails: ReviewAndBuyBasketDetails,
    @SerializedName("isRavelinAuthSuccess")
    var isRavelinAuthSuccess: Boolean,
    @SerializedName("isDeliveryMethodSelected")
    var isDeliveryMethodSelected: Boolean,
    @SerializedName("booking-date")
    val bookingDate: String,
    @SerializedName("journey-fare-breakups")
    val journeyFareBreakups: List<JourneyFareBreakup>,
    var voucherListSelect: ArrayList<EvoucherListResponse.Evoucher>?,
    var journeyType: String?
): Parcelable {

    /**
     * The non-null strings are read with !!, and each boolean is read back from an int where any
     * non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        ReviewAndBuyBasketDetails.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        mutableListOf<JourneyFareBreakup>().apply {
            // The bound is read once, as a count of breakups; the loop variable is only an index
            // and the value it holds is not used.
            for (size in 0 until parcel.readInt()) add(JourneyFareBreakup.CREATOR.createFromParcel(parcel))
        },
        with(parcel.readInt()) {
            if (this == 0) null else ArrayList<EvoucherListResponse.Evoucher>().apply {
                for (size in 0 until parcel.readInt()) add(EvoucherListResponse.Evoucher.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
       )

    /** The basket's trips and totals, as the confirmation screen reads them. */
    val details: ReviewAndBuyBasketDetails get() = reviewAndBuyBasketDetails

    /** The booking reference: the record locator the booking is retrieved by. */
    val reference: String get() = recordLocator

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(recordLocator)
            writeString(referenceNumber)
            writeInt(if (isBookingConfirmed) 1 else 0)
            writeInt(if (isBookingRefundable) 1 else 0)
            writeInt(amountToBePaid)
            reviewAndBuyBasketDetails.writeToParcel(dest, flags)
            writeInt(if (isRavelinAuthSuccess) 1 else 0)
            writeInt(if (isDeliveryMethodSelected) 1 else 0)
            writeString(bookingDate)
            // The count is written ahead of the items, so the reader knows how many breakups to
            // rebuild.
            writeInt(journeyFareBreakups.size)
            for (breakup in journeyFareBreakups) breakup.writeToParcel(dest, flags)

            // Example: with two vouchers the ints written are 1, then 2, then each voucher writes
            // its own record; with no list, only 0 is written.
            with(voucherListSelect) {
                if (this == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(size)
                    for (voucher in this) (voucher as EvoucherListResponse.Evoucher).writeToParcel(dest, flags)
                }
            }
            writeString(journeyType)
        }
    }

    @Suppress("UNCHECKED_CAST")
    class BasketResultCreator : Parcelable.Creator<BasketResult> {
        override fun createFromParcel(parcel: Parcel): BasketResult =
            BasketResult(parcel)

        override fun newArray(size: Int): Array<BasketResult?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketResult> = BasketResultCreator()
    }
}
