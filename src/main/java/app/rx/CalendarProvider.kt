/*
 * Hands out a new Calendar for the default time zone and locale.
 */
package app.rx

import java.util.Calendar

class CalendarProvider : SeasonOptionsService {
    override fun getCalendar(): Calendar = Calendar.getInstance()
}
