/*
 * Base of the parcelable payment methods; describeContents returns 0, so subclasses report no
 * special parcel contents unless they override it.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcelable

/** One payment method the basket offers, by its payment type; each kind parcels its own data. */
abstract class PaymentMethodSet(open val paymentType: PaymentType?) : Parcelable {
    override fun describeContents(): Int = 0
}
