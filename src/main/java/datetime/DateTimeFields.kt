package datetime

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.TemporalAdjuster

/** Adjusters of date-time values. */
object DateTimeFields {

    /** Reads a UTC wall time as the same instant's wall time in the device's default zone. */
    @JvmField
    val DEFAULT: TemporalAdjuster = TemporalAdjuster { temporal ->
        LocalDateTime.from(temporal).atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }
}
