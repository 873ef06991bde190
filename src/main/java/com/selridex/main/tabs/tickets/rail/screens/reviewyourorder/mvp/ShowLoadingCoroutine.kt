/*
 * Shows the fragment's loading overlay on the main dispatcher without changing whether payment is
 * enabled.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShowLoadingCoroutine {

    suspend fun showLoading(fragment: ReviewYourOrderFragment
    ) = withContext(Dispatchers.Main.immediate) {
        fragment.showLoadingOverlay(true)

    }
}
