package app.calendar;

import java.util.Calendar;

/**
 * Told of the date a picker set, and whether it stands for the whole day.
 */
public interface DateTimeResultListener {
    void onDateTimeChanged(Calendar date, boolean allDay);
}
