/*
 * currentCalendar only returns getCalendar unless an implementation overrides it.
 */
package app.rx

import java.util.Calendar

/** The clock of the date rules: the current moment as a Calendar. */
interface SeasonOptionsService {
    fun getCalendar(): Calendar
    fun currentCalendar(): Calendar = getCalendar()
}
