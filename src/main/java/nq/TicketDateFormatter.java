/*
 * Static helpers that turn backend ISO date-time text into display strings and compare times at
 * minute precision. Every pattern uses the UK locale, so month and day names stay English on any
 * device. Missing or unparseable input yields an empty string, 0 or false rather than an
 * exception.
 */
package nq;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the ISO date-times of tickets, services and calling points for display. Text that does
 * not parse formats as an empty string.
 */
public final class TicketDateFormatter {
    /**
     * Several of these shared formats repeat the same pattern under different names, so either
     * choice gives the same output.
     */
    public static final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    public static final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK);
    public static final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
    public static final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
    public static final SimpleDateFormat outputFormat = new SimpleDateFormat("EEE dd MMM yyyy", Locale.UK);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.UK);
    public static final SimpleDateFormat UPDATED_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.UK);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.UK);

    private TicketDateFormatter() {
    }

    /** The ISO date-time (seconds and zone optional) as a Date, or null. */
    private static Date parseIso(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Length picks the pattern: text with minutes only is 16 characters and uses
            // parseFormat, while text with seconds is longer and uses inputFormat. parse reads
            // from the start and ignores anything after, so a trailing zone is dropped and the
            // time is read in the default time zone.
            return text.length() > 16 ? inputFormat.parse(text) : parseFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(String isoDateTime, DateFormat output) {
        Date date = parseIso(isoDateTime);
        return date == null ? "" : output.format(date);
    }

    public static String format(String text, DateFormat input, DateFormat output) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return output.format(input.parse(text));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatDate(String text, DateFormat input, DateFormat output) {
        return format(text, input, output);
    }

    public static String convertDate(String text, DateFormat input, DateFormat output) {
        return format(text, input, output);
    }

    /** True when both times fall in the same minute. */
    public static boolean isSameTime(String first, String second) {
        Date a = parseIso(first);
        Date b = parseIso(second);
        // Dividing milliseconds by 60000 buckets each time by minute, so 10:30:05 and 10:30:59
        // match, but 10:30:59 and 10:31:00 do not.
        return a != null && b != null && a.getTime() / 60000 == b.getTime() / 60000;
    }

    /** Whole minutes from the first time to the second (late gives a positive number); 0 if either is missing. */
    public static long timeDifference(String from, String to) {
        Date a = parseIso(from);
        Date b = parseIso(to);
        // Minute buckets are subtracted rather than exact spans, so 10:29:50 to 10:30:10 gives 1.
        // A missing time gives 0, the same as an on-time pair.
        return a == null || b == null ? 0 : b.getTime() / 60000 - a.getTime() / 60000;
    }
}
