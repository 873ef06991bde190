/*
 * A payment method that pairs its payment type with a GooglePaySetModel, parcelled as the type's
 * enum name followed by the nested parcelable.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable
import googlepay.GooglePaySetModel

data class GooglePaymentMethod(
    override val paymentType: PaymentType,
    val googlePaySetModel: GooglePaySetModel,
) : PaymentMethodSet(paymentType) {

    /**
     * createFromParcel reads in this same order, name first and then the model.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType.name)
        parcel.writeParcelable(googlePaySetModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GooglePaymentMethod> {
        /**
         * The model is loaded with this class's class loader, and a null from either read fails at
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): GooglePaymentMethod =
            GooglePaymentMethod(
                paymentType = PaymentType.valueOf(parcel.readString()!!),
                googlePaySetModel = parcel.readParcelable<GooglePaySetModel>(
                    GooglePaymentMethod::class.java.classLoader
                )!!
            )

        override fun newArray(size: Int): Array<GooglePaymentMethod?> = arrayOfNulls(size)
    }
}
