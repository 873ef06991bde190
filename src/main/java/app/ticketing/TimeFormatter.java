/*
 * Turns second counts and delay strings into localized text for journey durations, lateness and
 * upcoming departures, reading string and plural resources through the application instance. Most
 * methods split seconds into hours at 3600 and minutes at 60, and choose a short or long resource
 * by whether the value reaches an hour. buildNextDeparturesText joins several formatDuration
 * results into one styled text and colours the live times.
 */
package app.ticketing;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import logging.Logger;
import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ExpectedTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Helper class for formatting times, delays and durations.
 */
@SuppressWarnings({"PMD.UseUtilityClass", "PMD.AlwaysUseConstructorInCallingMethod"})
public class TimeFormatter {

    // The h pattern is a 12-hour clock with no AM/PM marker, so 13:05 formats as 1:05.
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm", Locale.UK);

    public static String formatLateness(int delaySeconds) {
        Resources resources = App.getInstance().getResources();
        String delayText = "";

        // 3725 seconds gives 1 hour and 2 minutes; 3600 gives 1 hour and 0 minutes.
        if (delaySeconds >= 3600) {
            int hours = delaySeconds / 3600;
            int minutes = (delaySeconds % 3600) / 60;

            delayText = resources.getString(R.string.real_time_train_late_min_and_hour, hours, minutes);
        } else {
            int minutesLate = delaySeconds / 60;

            // Delays under a minute, and negative delays, leave the text empty.
            if (minutesLate > 0) {
                delayText = resources.getString(R.string.real_time_train_late_min, minutesLate);
            }
        }

        return delayText;
    }

    public static String formatDelayText(String delayString) {
        Resources resources = App.getInstance().getResources();

        try {
            // Reads hours from characters 0 to 1 and minutes from 3 to 4; the separators and any
            // seconds are not checked, so 01:05:30 gives 1 hour 5 minutes and 00:00:45 gives an
            // empty string.
            Integer hours = Integer.valueOf(delayString.substring(0, 2));
            Integer minutes = Integer.valueOf(delayString.substring(3, 5));

            if (hours > 0) {
                return resources.getString(R.string.real_time_train_late_min_and_hour, hours, minutes);
            } else if (minutes > 0) {
                return resources.getString(R.string.real_time_train_late_min, minutes);
            } else {
                return "";
            }

        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // Strings shorter than five characters or holding non-digits land here and give an
            // empty string; a null string is not caught here.
            Logger.e(e, "the delay text is not formatted as [hh:mm:ss] : %s ", delayString);
            return "";
        }
    }

    public static String formatTimeAfterSeconds(int seconds) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.SECOND, seconds);

        return timeFormat.format(c.getTime());
    }

    public static SpannableStringBuilder buildNextDeparturesText(List<ExpectedTime> expectedTimeList, int maxDepartures) {

        // Clamps the count to the list size; an empty list yields only the prefix text and a
        // space.
        if (maxDepartures > expectedTimeList.size()) {
            maxDepartures = expectedTimeList.size();
        }

        Resources resources = App.getInstance().getResources();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat
                .getColor(App.getInstance().getApplicationContext(), R.color.real_time_countdown));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(resources.getString(R.string.real_time_bus_next_departures_and));
        stringBuilder.append(" ");

        for (int i = 0; i < maxDepartures; i++) {
            ExpectedTime expectedTime = expectedTimeList.get(i);

            // Each live entry gets its own span object with the same colour.
            SpannableString spannableString = new SpannableString(formatDuration(expectedTime.getExpectedTime(), true));
            if (expectedTime.isLive()) {
                spannableString.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), 0, spannableString.length(), 0);
            }

            if (i != 0) {
                // Entries are joined by a comma with no space, so 120, 30 and 600 seconds give the
                // prefix, then 2, then the due text, then 10.
                stringBuilder.append(",");
            }
            stringBuilder.append(spannableString);
        }

        return stringBuilder;
    }

    public static String formatDuration(int seconds, boolean shortVersion) {
        Resources resources = App.getInstance().getResources();

        // Minutes within the hour; the due text is returned only when the value is under an hour
        // and under a minute, so 3630 seconds is not due.
        int minutes = (seconds % 3600) / 60;
        if (seconds < 3600 && minutes < 1) {
            return resources.getString(
                    shortVersion ? R.string.route_duration_live_updates_due_lower : R.string.route_duration_live_updates_due);
        }

        if (shortVersion) {
            // The short form is the total whole minutes as a bare number, so 5400 gives 90, not
            // hours.
            int shortDuration = seconds / 60;
            return String.valueOf(shortDuration);
        } else if (seconds >= 3600) {
            int hours = seconds / 3600;
            minutes = (seconds % 3600) / 60;

            // 5400 seconds gives 1 hour and 30 minutes in the long resource.
            return resources.getString(R.string.route_duration_long, hours, minutes);
        } else {
            int minutesDuration = seconds / 60;
            return resources.getString(R.string.route_duration_short, minutesDuration);
        }
    }

    public static String formatLongDurationContent(int duration) {

        Resources resources = App.getInstance().getResources();
        if (duration >= 3600) {
            int hours = duration / 3600;
            int minutes = (duration % 3600) / 60;

            // Quantity strings pick the plural form; 7200 still appends the minutes text with a
            // quantity of 0.
            String stringHours = resources.getQuantityString(R.plurals.route_duration_long_content_for_hour, hours, hours);
            String stringMinutes = resources.getQuantityString(R.plurals.route_duration_long_content_for_min, minutes, minutes);

            return stringHours + " " + stringMinutes;

        } else {
            int minutesDuration = duration / 60;
            return resources.getQuantityString(R.plurals.route_duration_long_content_for_min, minutesDuration,
                    minutesDuration);
        }
    }

    public static String formatDurationWithHours(int duration) {
        Resources resources = App.getInstance().getResources();
        if (duration >= 3600) {
            int hours = duration / 3600;
            int minutes = (duration % 3600) / 60;

            return resources.getString(R.string.route_duration_long, hours, minutes);
        } else {
            // Unlike formatDuration there is no due case, so 45 seconds gives the short resource
            // with 0.
            int minutesDuration = duration / 60;
            return resources.getString(R.string.route_duration_short, minutesDuration);
        }
    }

    public static String formatDurationString(String duration) {

        try {
            int durationValue = Integer.parseInt(duration);

            return formatDurationWithHours(durationValue);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatMinutes(String duration) {
        int durationValue;
        try {
            durationValue = Integer.parseInt(duration);
            // Input is seconds; under 60 returns null, while unparseable text returns an empty
            // string, so callers must handle both.
            if (durationValue < 60) {
                return null;
            } else if (durationValue >= 60 && durationValue <= 60) {
                return String.valueOf(1);
            } else {
                // Whole minutes rounded down, so 150 gives 2.
                return String.valueOf(durationValue / 60);
            }
        } catch (Exception e) {
            return "";
        }
    }


}
