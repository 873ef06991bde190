/*
 * Wraps android.util.Log for one tag, with several method names per level. log, debug and d write
 * at debug level, info at info, warn and logWarning at warning, and the error, e and logError
 * families at error. A null message is written as an empty string.
 */
package logging

import android.util.Log

/**
 * Writes log lines under one tag. A message with arguments is formatted with String.format; a
 * throwable is written with its stack trace.
 */
open class LogWriter(private val logTag: String) {

    /**
     * With no arguments the message is written unchanged, so a literal % needs no escaping. With
     * arguments the message must be a format string that fits them, or String.format throws.
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (args.isEmpty() || message == null) message.orEmpty() else String.format(message, *args)

    fun log(message: String?, vararg args: Any?) {
        Log.d(logTag, format(message, args))
    }

    fun debug(message: String?, vararg args: Any?) {
        Log.d(logTag, format(message, args))
    }

    fun debug(message: () -> String) {
        // The lambda always runs before the line is written.
        Log.d(logTag, message())
    }

    fun d(message: String?, vararg args: Any?) {
        Log.d(logTag, format(message, args))
    }

    fun d(throwable: Throwable) {
        // A throwable with no message is written with an empty text and its stack trace.
        Log.d(logTag, throwable.message.orEmpty(), throwable)
    }

    fun info(message: String?, vararg args: Any?) {
        Log.i(logTag, format(message, args))
    }

    fun warn(message: String?, vararg args: Any?) {
        Log.w(logTag, format(message, args))
    }

    fun logWarning(message: String?) {
        Log.w(logTag, message.orEmpty())
    }

    fun error(message: String?, vararg args: Any?) {
        Log.e(logTag, format(message, args))
    }

    fun error(message: String?, throwable: Throwable?) {
        Log.e(logTag, message.orEmpty(), throwable)
    }

    fun error(throwable: Throwable?, message: String?, vararg args: Any?) {
        Log.e(logTag, format(message, args), throwable)
    }

    fun e(message: String?, throwable: Throwable?) {
        Log.e(logTag, message.orEmpty(), throwable)
    }

    fun e(message: String?) {
        Log.e(logTag, message.orEmpty())
    }

    fun e(throwable: Throwable) {
        Log.e(logTag, throwable.message.orEmpty(), throwable)
    }

    fun e(throwable: Throwable?, message: String?, vararg args: Any?) {
        Log.e(logTag, format(message, args), throwable)
    }

    fun logError(throwable: Throwable) {
        Log.e(logTag, throwable.message.orEmpty(), throwable)
    }

    fun logErrorFormat(throwable: Throwable?, message: String?, vararg args: Any?) {
        Log.e(logTag, format(message, args), throwable)
    }

    /** Logs a value that could not be handled, with what went wrong. */
    fun logMessage(value: Any?, message: String?) {
        // A null message and a value of 5 give ": 5".
        Log.w(logTag, "${message.orEmpty()}: $value")
    }
}
