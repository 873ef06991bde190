/*
 * Holds one payment card's display data plus a mutable selection flag, false by default.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

data class CardModel(
    val logoRes: Int,
    val number: String,
    val holderName: String,
    val expiryDate: String,
    val cvv: String,
    var isSelected: Boolean = false
)
