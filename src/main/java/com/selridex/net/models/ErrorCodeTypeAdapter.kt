package com.selridex.net.models

import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter that builds an error code only from a JSON string via FGErrorCode.createOrNull,
 * returning null for other tokens or parse failures.
 */
internal class ErrorCodeTypeAdapter : TypeAdapter<FGErrorCode>() {
    override fun read(reader: JsonReader): FGErrorCode? = try {
        if (reader.peek() != JsonToken.STRING) {
            // Skipping keeps the reader past the value, so a number such as 42 reads as null.
            reader.skipValue()
            null
        } else {
            FGErrorCode.createOrNull(reader.nextString())
        }
    } catch (exception: IllegalStateException) {
        null
    } catch (exception: NumberFormatException) {
        null
    }

    override fun write(writer: JsonWriter?, value: FGErrorCode?) {
        // A null value writes the string "null".
        writer?.value(value?.errorCode ?: value.toString())
    }
}
