/*
 * A payment method that holds only its payment type and is parcelled as that enum constant's name.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

data class GenericPaymentMethod(
    override val paymentType: PaymentType
) : PaymentMethodSet(paymentType) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType.name)
    }

    companion object CREATOR : Parcelable.Creator<GenericPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): GenericPaymentMethod {
            // A null string fails at !!, and a name with no matching constant makes valueOf throw.
            return GenericPaymentMethod(PaymentType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<GenericPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
