/*
 * A parcelable list of payment method sets, written as a count followed by each element through
 * writeParcelable. writeParcelable also records each element's class, so subtypes such as
 * GenericPaymentMethod come back as their own type.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodModel(
    val paymentMethodSetList: List<PaymentMethodSet> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethodSetList.size)
        paymentMethodSetList.forEach { paymentMethodSet ->
            parcel.writeParcelable(paymentMethodSet, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodModel =
            PaymentMethodModel(
                mutableListOf<PaymentMethodSet>().apply {
                    // Reads the count and then that many elements. Any element read as null is
                    // skipped, so the list can end up shorter than the count.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        parcel.readParcelable<PaymentMethodSet>(
                            PaymentMethodModel::class.java.classLoader
                        )?.let { add(it) }
                    }
                }
            )

        override fun newArray(size: Int): Array<PaymentMethodModel?> = arrayOfNulls(size)
    }

}
