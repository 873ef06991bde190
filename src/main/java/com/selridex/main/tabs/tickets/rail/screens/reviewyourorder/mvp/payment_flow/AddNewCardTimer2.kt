/*
 * Calls the fragment's hideLoader when its 300 ms countdown ends after start(); each 100 ms tick
 * is ignored.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.os.CountDownTimer

class AddNewCardTimer2(private val fragment: ReviewAndPayCardSelectionSilverFragment) :
    CountDownTimer(300L, 100L) {
    override fun onTick(millisUntilFinished: Long) {
        /** no implementation is required */
    }

    override fun onFinish() {
        fragment.hideLoader()
    }
}
