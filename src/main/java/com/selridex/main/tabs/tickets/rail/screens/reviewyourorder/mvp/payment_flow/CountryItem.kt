/*
 * Country entry whose name and code are the fields the search filter matches.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

data class CountryItem(
    val countryName: String,
    val code: String,
    val flagUrl: String,
)
