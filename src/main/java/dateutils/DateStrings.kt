package dateutils

import app.util2.DateUtils2
import org.threeten.bp.LocalDateTime

/** This ISO 8601 UTC date string as epoch millis, -1 when it does not parse. */
fun String?.parseMillis(): Long = DateUtils2.parseMillis(this)

/** This ISO 8601 UTC date string as a date-time, null when it does not parse. */
fun String?.parseIso8601ToMillis(): LocalDateTime? = DateUtils2.parseIsoDateTime(this)
