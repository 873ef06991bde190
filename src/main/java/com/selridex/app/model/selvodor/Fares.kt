package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The fares of a service (single or return), by class. */
@Parcelize
data class Fares(
    @SerializedName("standard-class") var standardClass: List<Fare> = emptyList(),
    @SerializedName("standard-premium") var standardPremium: List<Fare> = emptyList(),
    @SerializedName("first-class") var firstClass: List<Fare> = emptyList(),
) : Parcelable {

    /** True when a fare of any class is on a promotional service. */
    val hasPromoService: Boolean
        get() = (standardClass + standardPremium + firstClass).any { it.isPromoService }

    /** A copy whose lists hold copies of the fares, so changing one (isReturn, ...) leaves this alone. */
    fun deepCopy(): Fares = Fares(
        standardClass.map { it.copy() },
        standardPremium.map { it.copy() },
        firstClass.map { it.copy() },
    )
}
