package app.time;

import android.content.Context;

import app.util2.DateUtils2;
import com.firstgreatwestern.R;
import com.selridex.app.App;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtils2 {
    public static long SECOND_MILLIS = 1000;
    /**
     * Derived once at class load, e.g. DAY_MILLIS is 86,400,000. Changing SECOND_MILLIS later does
     * not update the others.
     */
    public static long MINUTE_MILLIS = SECOND_MILLIS * 60;
    public static long HOUR_MILLIS = MINUTE_MILLIS * 60;
    public static long DAY_MILLIS = HOUR_MILLIS * 24;

    /**
     * Floors minutes to five and clears seconds: 14:37:42 becomes 14:35:00.
     */
    public static Calendar getNowLondon() {
        Calendar cal = getLondonCalendar();
        cal.set(Calendar.MINUTE, roundToFiveMinutes(cal.get(Calendar.MINUTE)));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static Calendar getLondonCalendar() {
        Calendar cal = Calendar.getInstance();
        // setTimeZone keeps the instant; fields are then read as London local time, including
        // daylight saving.
        cal.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        return cal;
    }

    /**
     * Floors to a multiple of five: 37 gives 35, 40 stays 40. Negatives move toward zero: -7 gives
     * -5.
     */
    public static int roundToFiveMinutes(double number) {
        double remainder = number % 5;
        return (int) (number - remainder);
    }

    /**
     * Two nulls count as equal, one null does not. Seconds are ignored.
     */
    public static boolean isSameMinute(Calendar first, Calendar second) {
        if (first == null && second == null) {
            return true;
        }

        if (first == null || second == null) {
            return false;
        }

        // Changes the callers' calendars in place, so 10:37 and 10:35 match and both keep the
        // floored minute afterwards.
        first.set(Calendar.MINUTE, roundToFiveMinutes(first.get(Calendar.MINUTE)));
        second.set(Calendar.MINUTE, roundToFiveMinutes(second.get(Calendar.MINUTE)));

        // Each calendar is read in its own zone, so the same instant in two zones can differ.
        if (first.get(Calendar.YEAR) != second.get(Calendar.YEAR)) {
            return false;
        }

        if (first.get(Calendar.MONTH) != second.get(Calendar.MONTH)) {
            return false;
        }

        if (first.get(Calendar.DAY_OF_MONTH) != second.get(Calendar.DAY_OF_MONTH)) {
            return false;
        }

        if (first.get(Calendar.HOUR_OF_DAY) != second.get(Calendar.HOUR_OF_DAY)) {
            return false;
        }

        if (first.get(Calendar.MINUTE) != second.get(Calendar.MINUTE)) {
            return false;
        }

        return true;
    }

    // True when the time lies before now, with now rounded down to five minutes
    public static boolean isInPast(Calendar destination) {
        // Only now is floored: at 14:37, now is 14:35, so 14:36 is not yet past.
        Calendar now = getNowLondon();
        return isBefore(destination, now);
    }

    // Does not change minute hand
    public static boolean isBefore(Calendar arg1, Calendar arg2) {
        // Compares instants, so time zones do not matter. Either argument being null throws.
        long time1 = arg1.getTimeInMillis();
        long time2 = arg2.getTimeInMillis();

        if (time1 < time2) {
            return true;
        } else {
            return false;
        }
    }

    // 201510110430 -> Calendar
    public static Calendar parseDateTime(String dateTime) {
        // Needs at least 12 leading digits. Shorter input throws StringIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        int year = Integer.valueOf(dateTime.substring(0, 4));
        int month = Integer.valueOf(dateTime.substring(4, 6));
        int day = Integer.valueOf(dateTime.substring(6, 8));
        int hour = Integer.valueOf(dateTime.substring(8, 10));
        int minute = Integer.valueOf(dateTime.substring(10, 12));
        // Seconds and milliseconds come from getNowLondon, so both are zero.
        Calendar returnValue = getNowLondon();
        // Month digits go straight into Calendar's zero-based month, mirroring toCompactString, so
        // the two round-trip.
        returnValue.set(year, month, day);
        returnValue.set(Calendar.HOUR_OF_DAY, hour);
        returnValue.set(Calendar.MINUTE, minute);
        return returnValue;
    }

    // calendar -> 201510110430
    public static String toCompactString(Calendar calendar) {
        StringBuilder returnValue = new StringBuilder();
        returnValue.append(calendar.get(Calendar.YEAR));
        // The zero-based MONTH is written unchanged, matching parseDateTime.
        returnValue.append(padTwoDigits(String.valueOf(calendar.get(Calendar.MONTH))));
        returnValue.append(padTwoDigits(String.valueOf(calendar.get(Calendar.DATE))));
        returnValue.append(padTwoDigits(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY))));
        returnValue.append(padTwoDigits(String.valueOf(calendar.get(Calendar.MINUTE))));
        return returnValue.toString();
    }



    /**
     * "Today" or day and month, then an unpadded hour: 9:05, not 09:05.
     */
    public static String formatTimeOrDate(Calendar calendar) {
        Calendar now = CalendarUtils2.getNowLondon();
        // Compares London now with the argument's own zone fields.
        boolean isToday = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);

        String mins = padTwoDigits(String.valueOf(calendar.get(Calendar.MINUTE)));
        StringBuilder returnValue = new StringBuilder();
        if (isToday) {
            returnValue.append(App.getInstance().getString(R.string.time_filter_today));
        } else {
            returnValue.append(calendar.get(Calendar.DATE)).append(" ").append(DateUtils2.formatDate(calendar.getTime(), DateUtils2.monthAbbrev));
        }
        returnValue.append(", ")
                .append(calendar.get(Calendar.HOUR_OF_DAY))
                .append(":").append(mins);

        return returnValue.toString();
    }

    public static String formatDateTimeShort(Calendar calendar) {

        Calendar now = CalendarUtils2.getNowLondon();
        boolean isToday = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);

        String mins = padTwoDigits(String.valueOf(calendar.get(Calendar.MINUTE)));
        String hour = padTwoDigits(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        StringBuilder returnValue = new StringBuilder();

        if (isToday) {
            returnValue.append(App.getInstance().getString(R.string.time_filter_today));
        } else {
            returnValue.append(DateUtils2.formatDate(calendar.getTime(), DateUtils2.weekdayAbbrev))
                    .append(" ")
                    .append(calendar.get(Calendar.DATE))
                    .append(" ")
                    .append(DateUtils2.formatDate(calendar.getTime(), DateUtils2.monthAbbrev));
        }

        returnValue.append(", ").append(hour).append(":").append(mins);

        return returnValue.toString();
    }

    public static String formatGarvoriaExpiry(Calendar calendar) {
        StringBuilder returnValue = new StringBuilder();
        returnValue.append(App.getInstance().getString(R.string.garvoria_expires)).append(" ")
                .append(calendar.get(Calendar.DATE))
                .append(" ")
                .append(DateUtils2.formatDate(calendar.getTime(), DateUtils2.monthAbbrev))
                .append(" ")
                .append(calendar.get(Calendar.YEAR));
        return returnValue.toString();
    }

    public static String formatFullDate(Calendar calendar) {
        StringBuilder returnValue = new StringBuilder();
        returnValue.append(DateUtils2.formatDate(calendar.getTime(), DateUtils2.weekdayAbbrev))
                .append(", ")
                .append(calendar.get(Calendar.DATE))
                .append(" ")
                .append(DateUtils2.formatDate(calendar.getTime(), DateUtils2.monthAbbrev))
                .append(" ")
                .append(calendar.get(Calendar.YEAR));
        return returnValue.toString();
    }

    /**
     * Appends to the caller's builder; the returned string is not used by the callers here.
     */
    private static String appendDateTime(final StringBuilder returnValue, Calendar arg, boolean includeWeekday) {
        Calendar now = CalendarUtils2.getNowLondon();
        boolean isToday = now.get(Calendar.YEAR) == arg.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == arg.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) == arg.get(Calendar.DAY_OF_MONTH);
        String mins = padTwoDigits(String.valueOf(arg.get(Calendar.MINUTE)));
        String hour = padTwoDigits(String.valueOf(arg.get(Calendar.HOUR_OF_DAY)));

        if (isToday) {
            returnValue.append(App.getInstance().getString(R.string.time_filter_today));
        } else {
            if (includeWeekday) {
                returnValue.append(DateUtils2.formatDate(arg.getTime(), DateUtils2.weekdayAbbrev))
                        .append(" ");
            }
            returnValue.append(arg.get(Calendar.DATE)).append(" ").append(DateUtils2.formatDate(arg.getTime(), DateUtils2.monthAbbrev));
        }
        // The weekday flag also picks the separator before the time.
        if (includeWeekday) {
            returnValue.append(", ");
        } else {
            returnValue.append(" ");
        }
        returnValue.append(hour).append(":").append(mins);

        return returnValue.toString();
    }

    public static boolean isNow(Calendar arg) {
        return isSameMinute(arg, getNowLondon());
    }

    public static String formatLeaveOrArriveOption(Calendar arg, boolean leave) {
        Context appContext = App.getInstance();
        // A null arg counts as now. isNow floors arg's minutes, and formatTimeOrDate then prints
        // the floored minute.
        if (arg == null || isNow(arg)) {

            String now = appContext.getString(R.string.time_filter_now);
            if (leave) {
                return appContext.getString(R.string.time_filter_leaving_option, now);
            } else {
                return appContext.getString(R.string.time_filter_arriving_option, now);
            }
        } else {
            String dateTime = formatTimeOrDate(arg);
            if (leave) {
                return appContext.getString(R.string.time_filter_leave_option, dateTime);
            } else {
                return appContext.getString(R.string.time_filter_arrive_option, dateTime);
            }
        }
    }

    public static String formatDepartureText(Calendar arg, boolean leaving) {
        Context appContext = App.getInstance();
        // arg must not be null. The check floors arg's minutes before they are printed.
        if (isSameMinute(arg, getNowLondon())) {
            return appContext.getString(R.string.time_filter_now);
        }

        StringBuilder returnValue = new StringBuilder();
        if (!leaving) {
            returnValue.append(appContext.getString(R.string.time_filter_arriving)).append(" ");
        }

        appendDateTime(returnValue, arg, true);

        return returnValue.toString();
    }

    public static String formatArrivalText(Calendar arg, boolean leaving, boolean appendDay) {
        Context appContext = App.getInstance();

        StringBuilder returnValue = new StringBuilder();
        if (!leaving) {
            returnValue.append(appContext.getString(R.string.time_filter_arriving)).append(" ");
        }

        // Floors arg's minutes in place before appendDateTime prints them.
        if (isSameMinute(arg, getNowLondon())) {
            returnValue.append(appContext.getString(R.string.time_filter_now));
        } else {
            appendDateTime(returnValue, arg, appendDay);
        }

        return returnValue.toString();
    }

    // input "8:15" output "08:15"
    public static String padTwoDigits(String arg) {
        // Any length other than two gets one zero: "5" becomes "05", "123" becomes "0123".
        if (arg.length() != 2) {
            return "0" + arg;
        }
        return arg;
    }

    public static String formatFullDateTime(Calendar arg) {
        StringBuilder returnValue = new StringBuilder();
        returnValue.append(DateUtils2.formatDate(arg.getTime(), DateUtils2.weekdayAbbrev))
                .append(" ")
                .append(arg.get(Calendar.DATE))
                .append(" ")
                .append(DateUtils2.formatDate(arg.getTime(), DateUtils2.monthAbbrev))
                .append(" ")
                .append(arg.get(Calendar.YEAR));
        return returnValue.toString();
    }

    public static String formatPlannerTime(Calendar arg) {
        Context appContext = App.getInstance();
        // A null arg counts as now.
        if (arg == null || isNow(arg)) {
            String now = appContext.getString(R.string.time_filter_now);
            return appContext.getString(R.string.time_filter_leaving_option, now);
        } else {
            Calendar now = getNowLondon();
            boolean isToday = now.get(Calendar.YEAR) == arg.get(Calendar.YEAR) &&
                    now.get(Calendar.MONTH) == arg.get(Calendar.MONTH) &&
                    now.get(Calendar.DAY_OF_MONTH) == arg.get(Calendar.DAY_OF_MONTH);
            if (isToday) {
                return formatTimeOrDate(arg);
            } else {
                // Not today, so the weekday goes before formatTimeOrDate's day and month.
                return DateUtils2.formatDate(arg.getTime(), DateUtils2.weekdayAbbrev) + " " + formatTimeOrDate(arg);
            }
        }
    }

    /**
     *
     * Formats a date to "16 Feb", optionally will add weekday and year
     * @param arg Date to format
     * @param includeYear Add day of week and year
     * @return "Tue 16 Feb, 2016"
     */
    public static String formatDayMonth(Calendar arg, boolean includeYear) {
        StringBuilder returnValue = new StringBuilder();

        returnValue.append(arg.get(Calendar.DAY_OF_MONTH))
                .append(" ")
                .append(DateUtils2.formatDate(arg.getTime(), DateUtils2.monthAbbrev));

        if (includeYear) {
            // The weekday is added at the front only together with the year.
            returnValue.insert(0, DateUtils2.formatDate(arg.getTime(), DateUtils2.weekdayAbbrev) + " ")
                    .append(", ")
                    .append(arg.get(Calendar.YEAR));
        }

        return returnValue.toString();
    }
}
