/*
 * Lists the season lengths with their display titles. Its Gson adapter stores a type as its
 * constant name and reads back either that name or the name without its SEASON_ prefix, in any
 * letter case.
 */
package com.selridex.app

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** The lengths a season ticket can be bought for. */
enum class SeasonTicketType(val title: String) {
    SEASON_WEEKLY("Weekly"),
    SEASON_MONTHLY("Monthly"),
    SEASON_ANNUAL("Annual"),
    SEASON_CUSTOM("Custom"),
    SEASON_FLEXI("Flexi");

    /** Reads and writes the type by name ("SEASON_WEEKLY" or "weekly"); an unknown name reads as null. */
    class Adapter : TypeAdapter<SeasonTicketType>() {
        override fun write(out: JsonWriter, value: SeasonTicketType?) {
            if (value == null) out.nullValue() else out.value(value.name)
        }

        override fun read(reader: JsonReader): SeasonTicketType? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val name = reader.nextString()
            // Example: "weekly" fails the first test but equals "SEASON_weekly" ignoring case, so
            // it reads as SEASON_WEEKLY; "daily" matches nothing and reads as null.
            return values().firstOrNull { it.name.equals(name, true) || it.name.equals("SEASON_$name", true) }
        }
    }
}
