/*
 * Adapts Android's CountDownTimer to plain no-argument callbacks that drop the remaining time; the
 * private constructor means instances come only from the Builder.
 */
package app.util2

import android.os.CountDownTimer

class ScreenCountDownTimer private constructor(
    timeInScreen: Long,
    countDownInterval: Long,
    private val onTick: () -> Unit,
    private val onFinish: () -> Unit
) : CountDownTimer(timeInScreen, countDownInterval) {
    override fun onFinish() {
        onFinish.invoke()
    }


    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke()
    }

    /**
     * Defaults give a 1500 ms countdown ticking every 1000 ms with no-op callbacks; override them
     * by named arguments, then call build and start.
     */
    data class Builder(
        private val timeInScreen: Long = 1500L,
        private val countDownInterval: Long = 1000L,
        private val onTick: () -> Unit = {},
        private val onFinish: () -> Unit = {}
    ) {
        fun build(): ScreenCountDownTimer = ScreenCountDownTimer(
            timeInScreen,
            countDownInterval,
            onTick,
            onFinish
        )

    }
}
