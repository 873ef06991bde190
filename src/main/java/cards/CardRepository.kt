package cards

import app.util3.CrashReporter
import ef.CrashLogger
import logging.Logger

/**
 * The crash reporter of the app: it keeps the custom keys set so far and writes each message and
 * exception to the log with them.
 */
class CardRepository : CrashReporter, CrashLogger {
    private val customKeys = linkedMapOf<String, String>()

    @Synchronized
    override fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    override fun log(message: String) {
        Logger.tag(TAG).log("%s %s", message, keys())
    }

    override fun report(throwable: Throwable) {
        Logger.tag(TAG).error(throwable, "Reported %s", keys())
    }

    override fun recordException(throwable: Throwable) = report(throwable)

    override fun log(throwable: Throwable) = report(throwable)

    @Synchronized
    private fun keys(): String = customKeys.toString()

    private companion object {
        const val TAG = "CrashReporter"
    }
}
