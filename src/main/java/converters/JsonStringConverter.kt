/*
 * Wraps a kotlinx Json instance with reified helpers that encode values and decode text. A decode
 * failure is reported and returned as null instead of being thrown.
 */
package converters

import app.util3.CrashReporter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Turns values of the shared layer into JSON text and back, for database columns and settings.
 * Text that does not decode is reported and read as null.
 */
class JsonStringConverter(
    val json: Json,
    val errorReporter: CrashReporter,
) {
    /**
     * The function is inline with a reified type so the serializer for T is found at the call
     * site. That is also why json and errorReporter are public: a public inline function can reach
     * only public members.
     */
    inline fun <reified T> decode(text: String): T? =
        try {
            json.decodeFromString<T>(text)
        } catch (e: SerializationException) {
            errorReporter.report(e)
            null
        } catch (e: IllegalArgumentException) {
            errorReporter.report(e)
            null
        }

    inline fun <reified T> encode(value: T): String = json.encodeToString(value)

    /** A writer that stores a value as JSON text through [write]; null stores nothing. */
    inline fun <reified T> settingsString(crossinline write: (String) -> Unit): (T?) -> Unit =
        { value -> if (value != null) write(encode(value)) }

    /** A reader of a value stored as JSON text by [read]; missing text reads as null. */
    inline fun <reified T> stringSettings(crossinline read: () -> String?): () -> T? =
        { read()?.let { decode<T>(it) } }
}
