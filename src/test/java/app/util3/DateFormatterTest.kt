/*
 * Checks the day, short month and two-digit year format, and how each formatter treats input it
 * cannot parse: formatIsoDateTime returns null, while formatShortDate throws ParseException.
 */
package app.util3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.ParseException

// The railcard lists show end dates as "5 Mar 24".
class DateFormatterTest {
    @Test
    fun anIsoDateTimeIsShownAsDayMonthYear() {
        // The day has no leading zero: 05 becomes 5.
        assertEquals("5 Mar 24", DateFormatter.formatIsoDateTime("2024-03-05T14:30:00Z"))
        assertNull(DateFormatter.formatIsoDateTime("05/03/2024"))
    }

    @Test(expected = ParseException::class)
    fun aShortDateThatDoesNotParseThrows() {
        DateFormatter.formatShortDate("05/03/2024")
    }
}
