/*
 * Holds one retrieved address. Every field is nullable, so callers must handle any missing part.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

data class LoqateAddress(
    val Line1: String?,
    val Line2: String?,
    val Line3: String?,
    val City: String?,
    val PostalCode: String?,
    val CountryName: String?,
    val Language: String?
)
