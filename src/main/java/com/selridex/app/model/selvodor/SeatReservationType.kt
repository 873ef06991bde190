/*
 * Maps the seat reservation field in JSON to an enum whose constants carry their exact JSON text,
 * writes that text back out, and falls back to UNKNOWN for anything it cannot match.
 */
package com.selridex.app.model.selvodor

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class SeatReservationType(val value: String) {
    MANDATORY("Mandatory"),
    OPTIONAL("Optional"),
    NONE("None"),
    UNKNOWN("");

    inner class Adapter : TypeAdapter<SeatReservationType>() {
        override fun write(out: JsonWriter, value: SeatReservationType) {
            out.value(value.value)
        }

        override fun read(reader: JsonReader): SeatReservationType {
            return try {
                // Only string tokens are matched, and case matters: Optional gives OPTIONAL but
                // optional gives UNKNOWN. A number, null or object is skipped, so the reader stays
                // positioned after that value.
                return if (reader.peek() == JsonToken.STRING) {
                    val value = reader.nextString()
                    value.toSeatReservationType()
                } else {
                    reader.skipValue()
                    UNKNOWN
                }
            } catch (e: IllegalStateException) {
                UNKNOWN
            } catch (e: NumberFormatException) {
                UNKNOWN
            }
        }
    }
}

private fun String.toSeatReservationType(): SeatReservationType =
    SeatReservationType.values().firstOrNull { it.value == this } ?: SeatReservationType.UNKNOWN
