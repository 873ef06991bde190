/*
 * Declares two file-private constants that no code outside this file can reach.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

private const val INT_CURRENCY_DIVISOR = 100.0

private const val BASKET_RESULT = "basket_result"
