package app.time;

import java.util.Calendar;

public interface DateTimeResultListener {
    /**
     * isLeaveTime tells whether the chosen time is for leaving or for arriving.
     */
    void onDateChanged(Calendar when, boolean isLeaveTime);
}
