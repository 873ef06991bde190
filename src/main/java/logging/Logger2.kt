package logging

/** The app's log, by static calls; tag(..) logs under another tag. */
object Logger2 {
    private val writer = LogWriter("App")

    @JvmStatic
    fun tag(tag: String): LogWriter = LogWriter(tag)

    @JvmStatic
    fun forTag(tag: String): LogWriter = LogWriter(tag)

    @JvmStatic
    fun withTag(tag: String): LogWriter = LogWriter(tag)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = writer.log(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = writer.debug(message, *args)

    @JvmStatic
    fun debug(message: () -> String) = writer.debug(message)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = writer.d(message, *args)

    @JvmStatic
    fun d(throwable: Throwable) = writer.d(throwable)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = writer.info(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = writer.warn(message, *args)

    @JvmStatic
    fun logWarning(message: String?) = writer.logWarning(message)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = writer.error(message, *args)

    @JvmStatic
    fun error(message: String?, throwable: Throwable?) = writer.error(message, throwable)

    @JvmStatic
    fun error(throwable: Throwable?, message: String?, vararg args: Any?) = writer.error(throwable, message, *args)

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) = writer.e(message, throwable)

    @JvmStatic
    fun e(message: String?) = writer.e(message)

    @JvmStatic
    fun e(throwable: Throwable) = writer.e(throwable)

    @JvmStatic
    fun e(throwable: Throwable?, message: String?, vararg args: Any?) = writer.e(throwable, message, *args)

    @JvmStatic
    fun logError(throwable: Throwable) = writer.logError(throwable)

    @JvmStatic
    fun logErrorFormat(throwable: Throwable?, message: String?, vararg args: Any?) = writer.logErrorFormat(throwable, message, *args)

    @JvmStatic
    fun logMessage(value: Any?, message: String?) = writer.logMessage(value, message)
}
