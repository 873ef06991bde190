package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment card saved on the account: the agreement that a purchase quotes to pay with it.
 */
@Parcelize
data class PaymentCardModel(
    @SerializedName("agreement-id") val agreementId: String? = null
) : Parcelable
