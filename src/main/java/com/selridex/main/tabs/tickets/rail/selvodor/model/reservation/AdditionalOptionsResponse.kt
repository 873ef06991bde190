package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import kotlinx.parcelize.Parcelize

/**
 * Only basketWatchDog has no default, so it must be supplied; both message fields stay null when
 * their keys are absent.
 */
@Parcelize
data class AdditionalOptionsResponse(
    @c_2("basket-watch-dog")
    val basketWatchDog: String,
    @c_2("basket-messages")
    val basketMessages: BasketMessages? = null,
    @c_2("error-messages")
    val errorMessages: List<String>? = null
) : Parcelable
