/*
 * Shows the fragment's loading overlay and turns payment off on the main dispatcher. With
 * immediate, no new dispatch happens when the caller is already on the main thread.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShowLoadingAndDisableCoroutine {

    suspend fun showLoadingAndDisable(fragment: ReviewYourOrderFragment
    ) = withContext(Dispatchers.Main.immediate) {
        fragment.showLoadingOverlay(true)
        fragment.presenter.setPaymentEnabled(false)

    }
}
