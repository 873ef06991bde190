/*
 * Combines one process-wide debug flag, kept in the companion, with a per-instance set of
 * callbacks that notifyListeners switches together.
 */
package app.ticketdetails

class DebugToggle {

    companion object {
        private var debugEnabled: Boolean = false
        fun isDebugEnabled(): Boolean = DebugToggle.debugEnabled
        fun setDebugEnabled(enabled: Boolean) {
            DebugToggle.debugEnabled = enabled
        }
    }

    private val listeners: MutableSet<EnableableCallback> = mutableSetOf()

    /**
     * Registration always disables the listener, whatever value was last notified.
     */
    fun addListener(listener: EnableableCallback) {
        listeners.add(listener)
        listener.setEnabled(false)
    }

    fun notifyListeners(enabled: Boolean) {
        for (listener in listeners) listener.setEnabled(enabled)
    }
}
