/*
 * Runs an event only if the interval in milliseconds has passed since the previous call, whether
 * that call ran or was skipped.
 */
package app.throttle

class Throttler {

    private var lastEventTime = 0L

    private fun now(): Long {
        return System.currentTimeMillis()
    }

    fun invokeIfIntervalElapsed(interval: Long, event: () -> Unit) {
        if ((now() - lastEventTime) >= interval) {
            event.invoke()
        }
        lastEventTime = now()
    }
}
