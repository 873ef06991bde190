package com.selridex.app.model.braroza

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A railcard applied to a journey search: its code and name, the passengers it may cover (adults
 * up to [adults], at least [children]; children from [section] up to [trainFare]), and how many
 * adults and children it covers in this search. [guid] tells two cards of one kind apart.
 */
@Parcelize
data class Garvoria(
    val card: String?,
    val name: String?,
    val adults: Int,
    val children: Int,
    val section: Int,
    val trainFare: Int,
    var isChecked: Boolean,
    val guid: String,
    var currentAdultCount: Int = 0,
    var currentChildCount: Int = 0,
    val description: String? = null,
) : Parcelable {
    val id: String? get() = card
    val tag: String get() = guid
    val maxAdults: Int get() = adults
    val minAdults: Int get() = children
    val minChildren: Int get() = section
    val maxChildren: Int get() = trainFare
}
