/*
 * Checks that a UTC timestamp is shown on UK time in the weekday, day, month, year and time
 * pattern. In summer that is one hour ahead, so 23:30 UTC becomes 00:30 on the next day.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

// Server times come in UTC; screens show them on the UK clock, summer time included.
class DateUtils2Test {
    @Test
    fun aUtcTimeIsShownOnTheUkClock() {
        // No default zone is set here, so this conversion must apply UK time whatever the JVM zone
        // is.
        assertEquals("Tue 02 Jul 2024, 00:30", DateUtils2.convertToLondonTime("2024-07-01T23:30:00Z", DateUtils2.weekdayDateTime))
    }

    // The order confirmation's departure label: a UTC time is shown on the clock of a device in the UK.
    @Test
    fun aUtcTimeLabelIsShownOnTheDeviceClock() {
        // isoToLocalTimeLabel follows the JVM default zone, so the test sets UK time and restores
        // the previous zone in finally, which keeps later tests unaffected.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        try {
            assertEquals("Tue 02 Jul 2024, 00:30", DateUtils2.isoToLocalTimeLabel("2024-07-01T23:30:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
