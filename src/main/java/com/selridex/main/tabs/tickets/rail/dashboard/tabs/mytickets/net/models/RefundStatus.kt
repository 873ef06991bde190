/*
 * Maps single-letter refund status codes in JSON to RefundStatus values through a Gson adapter,
 * with UNKNOWN for anything it does not recognise. It also looks up display text for a status and
 * decides whether a status is refundable.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import app.config2.RemoteConfigProvider
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class RefundStatus(val value: String) {
    REFUND_AUTHORISED("A"),
    REFUND_COMPLETE("C"),
    REFUND_DECLINED("D"),
    REFUND_IN_PROGRESS("I"),
    REFUND_PENDING("P"),
    REFUND_TOD_ISSUED("T"),
    REBOOK_PENDING("B"),
    UNKNOWN("");

    class Adapter : TypeAdapter<RefundStatus>() {
        override fun write(out: JsonWriter, value: RefundStatus) {
            out.value(value.value)
        }

        override fun read(reader: JsonReader): RefundStatus {
            try {
                return when (reader.peek()) {
                    // Matching is case-insensitive, so "c" and "C" both give REFUND_COMPLETE. A
                    // null, number or object is skipped so the reader moves past the value.
                    JsonToken.STRING -> reader.nextString().toRefundStatus()
                    else -> {
                        reader.skipValue()
                        UNKNOWN
                    }
                }
            } catch (error: IllegalStateException) {
                return UNKNOWN
            } catch (error: NumberFormatException) {
                return UNKNOWN
            }
        }
    }
}

fun String.toRefundStatus(): RefundStatus {
    for (it in RefundStatus.values()) {
        if (this.equals(it.value, true)) return it
    }
    return RefundStatus.UNKNOWN
}

/**
 * Returns the copy of the first remote-config entry whose key maps to this status. A null receiver
 * never matches, because toRefundStatus never returns null.
 */
fun RefundStatus?.getDescription(remoteConfigProvider: RemoteConfigProvider): String? {
    return remoteConfigProvider.copies()
        ?.firstOrNull { it.key?.toRefundStatus() == this }
        ?.copy
}

fun RefundStatus?.isRefundable(): Boolean {
    return this == null || this == RefundStatus.REFUND_DECLINED
}
