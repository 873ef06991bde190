/*
 * Runs the review fragment's presenter back-press handling off the main thread on the default
 * dispatcher; if the presenter is null the call does nothing and yields null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BackPressedCoroutine {

    suspend fun result(fragment: ReviewYourOrderFragment
    ) = withContext(Dispatchers.Default) {
        fragment.presenter?.onBackPressed()

    }
}
