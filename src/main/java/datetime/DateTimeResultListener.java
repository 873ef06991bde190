package datetime;

import java.util.Calendar;

/** Receives the date and time chosen in a date/time picker, and whether it is a departure (leave at) time. */
public interface DateTimeResultListener {
    void onDateChanged(Calendar calendar, boolean departure);
}
