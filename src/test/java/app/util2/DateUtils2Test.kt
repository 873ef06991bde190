package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

// Server times come in UTC; screens show them on the UK clock, summer time included.
class DateUtils2Test {
    @Test
    fun aUtcTimeIsShownOnTheUkClock() {
        assertEquals("Tue 02 Jul 2024, 00:30", DateUtils2.convertToLondonTime("2024-07-01T23:30:00Z", DateUtils2.weekdayDateTime))
    }
}
