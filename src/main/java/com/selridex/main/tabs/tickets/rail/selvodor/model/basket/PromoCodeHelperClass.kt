/*
 * Bundles a promo code with its status and error text, all required, for passing in a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCodeHelperClass(
        var promoStatus: PromoStatus,
        var promoCode: String,
        var errorMessage: String
) : Parcelable
