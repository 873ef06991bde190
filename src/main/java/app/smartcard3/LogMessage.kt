package app.smartcard3

/** A smartcard log line, as written to the app's log and to the crash reporter. */
@Suppress("FunctionName")
fun LogMessage(message: String): String = message
