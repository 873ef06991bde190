/*
 * Error reporting behind one interface: log lines, throwables and custom keys; the keyed log
 * overload writes a custom key, not a log line.
 */
package app.util3

/** Records what went wrong for later diagnosis: messages, exceptions and the keys that give them context. */
interface CrashReporter {
    fun log(message: String)
    fun report(throwable: Throwable)
    fun recordException(throwable: Throwable)
    fun setCustomKey(key: String, value: String)

    /** A keyed log line is kept as a custom key, the latest value winning. */
    fun log(key: String, value: String) = setCustomKey(key, value)
}
