package converters

import ef.CrashLogger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Turns stored values into JSON strings and back with kotlinx.serialization. A value that fails to
 * encode or decode gives null, and the failure goes to the error reporter.
 */
class JsonStringConverter(
    val json: Json = Json { ignoreUnknownKeys = true },
    val errorReporter: CrashLogger,
) {

    inline fun <reified T> encode(value: T): String? =
        try {
            json.encodeToString(json.serializersModule.serializer<T>(), value)
        } catch (e: SerializationException) {
            errorReporter.log(e)
            null
        }

    inline fun <reified T> decode(text: String): T? =
        try {
            json.decodeFromString(json.serializersModule.serializer<T>(), text)
        } catch (e: IllegalArgumentException) {
            // SerializationException is an IllegalArgumentException
            errorReporter.log(e)
            null
        }

    /** A writer that encodes the value it is given and hands the text to [write]. */
    fun settingsString(write: (String) -> Unit): SettingsWriter = SettingsWriter(this, write)

    /** A reader that takes the text from [read] and decodes it; no text gives null. */
    inline fun <reified T> stringSettings(crossinline read: () -> String?): () -> T? =
        { read()?.let { decode<T>(it) } }

    class SettingsWriter(val converter: JsonStringConverter, val write: (String) -> Unit) {
        inline operator fun <reified T> invoke(value: T) {
            converter.encode(value)?.let(write)
        }
    }
}
