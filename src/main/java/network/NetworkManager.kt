package network

/** The requests a screen has started, which it cancels when it goes away. */
interface NetworkManager {
    /** Cancels the requests still running; a second call does nothing. */
    fun cancel()
}
