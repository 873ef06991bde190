/*
 * Hides the fragment's loader once a 300 ms countdown, begun by calling start(), runs out; the 100
 * ms ticks do nothing.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.os.CountDownTimer

class AddNewCardTimer1(private val fragment: ReviewAndPayCardSelectionSilverFragment) :
    CountDownTimer(300L, 100L) {
    override fun onTick(millisUntilFinished: Long) {
        /** no implementation is required */
    }

    override fun onFinish() {
        fragment.hideLoader()
    }
}
