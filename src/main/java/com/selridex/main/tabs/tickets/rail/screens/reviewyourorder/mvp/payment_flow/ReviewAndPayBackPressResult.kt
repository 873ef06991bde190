/*
 * A suspending extension that returns the presenter's onBackPressed result from inside a new
 * coroutine scope.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import kotlinx.coroutines.coroutineScope

suspend fun ReviewAndPayCardSelectionSilverFragment.resultOfBackPress(): Boolean =
    coroutineScope {
        presenter.onBackPressed()
    }
