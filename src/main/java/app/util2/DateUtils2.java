/*
 * Converts date text between an ISO-style "yyyy-MM-dd'T'HH:mm:ss'Z'" form, read as UTC, and a
 * range of UK-locale display patterns. The shared formatters are static, mutable DateFormat
 * instances whose zones are set once by the static initializer, so every caller sees the same zone
 * for a given formatter. That initializer also sets the zone of CalendarUtils2.dateTimeFormat.
 * Most helpers catch failures and return a fallback instead of throwing: the input itself, an
 * empty string, 0, -1, null, or a Calendar left at the current time. The ThreeTen helpers move
 * LocalDateTime values between GMT, Europe/London and the system default zone.
 */
package app.util2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import datetime.DateTimeFields;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import logging.Logger;

public class DateUtils2 {
	/**
	 * Uses the same pattern as isoDateTime, and both are set to UTC below, so the two format and
	 * parse alike.
	 */
	public static final DateFormat isoDateTimeAlt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
	public static final DateFormat isoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
	public static final DateFormat compactIsoDateTime = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.UK);
	/**
	 * The trailing Z is a quoted literal, so parsing with this gives a LocalDateTime with no zone
	 * attached; the caller decides what zone its fields mean.
	 */
	public static final DateTimeFormatter isoDateTimeParser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
	public static final DateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
	public static final DateFormat time24 = new SimpleDateFormat("HH:mm", Locale.UK);
	public static final DateFormat shortWeekdayDayMonthYear = new SimpleDateFormat("EEE dd MMM yyyy", Locale.UK);
	public static final DateFormat weekdayDateTime = new SimpleDateFormat("EEE dd MMM yyyy, HH:mm", Locale.UK);
	public static final DateFormat dayMonthYear = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
	public static final DateFormat weekdayCommaDate = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.UK);
	public static final DateFormat dayMonthShortYear = new SimpleDateFormat("dd MMM yy", Locale.UK);
	public static final DateFormat timeOnDateLong = new SimpleDateFormat("HH:mm 'on' dd MMMM yyyy", Locale.UK);
	public static final DateFormat dayMonthLongYear = new SimpleDateFormat("dd MMMM yyyy", Locale.UK);
	public static final DateFormat dayMonthYearAlt = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
	public static final DateFormat slashDayMonthShortYear = new SimpleDateFormat("dd/MM/yy", Locale.UK);
	public static final DateFormat time24Alt = new SimpleDateFormat("HH:mm", Locale.UK);
	public static final DateFormat weekdayDateAtTime = new SimpleDateFormat("EEE dd MMM yyyy 'at' HH:mm", Locale.UK);
	public static final DateFormat weekdayDayMonth = new SimpleDateFormat("EEE dd MMM", Locale.UK);
	public static final DateFormat longWeekdayDayMonth = new SimpleDateFormat("EEEE dd MMMM", Locale.UK);
	public static final DateFormat dayOfMonth = new SimpleDateFormat("d", Locale.UK);
	public static final DateFormat monthName = new SimpleDateFormat("MMMM", Locale.UK);
	public static final DateFormat timeOnLongWeekday = new SimpleDateFormat("HH:mm 'on' EEE dd MMMM", Locale.UK);
	public static final DateFormat dayMonthYearW = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
	public static final DateFormat weekdayAbbrev = new SimpleDateFormat("EEE", Locale.UK);
	public static final DateFormat monthAbbrev = new SimpleDateFormat("MMM", Locale.UK);
	public static final DateFormat monthYear = new SimpleDateFormat("MM/yyyy", Locale.UK);
	public static final DateFormat slashDayMonthYear = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
	public static final DateFormat isoDateAlt = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
	
	static {
		// Formatters not set here, such as monthYear, slashDayMonthYear, isoDateAlt and
		// weekdayDateAtTime, keep the JVM default zone.
		TimeZone UTC = TimeZone.getTimeZone("UTC");
		isoDate.setTimeZone(UTC);
		isoDateTime.setTimeZone(UTC);
		timeOnDateLong.setTimeZone(UTC);
		dayMonthLongYear.setTimeZone(UTC);
		dayMonthYear.setTimeZone(UTC);
		weekdayCommaDate.setTimeZone(UTC);
		dayMonthShortYear.setTimeZone(UTC);
		shortWeekdayDayMonthYear.setTimeZone(UTC);
		time24.setTimeZone(UTC);
		// Because of this line, another class's shared formatter switches to UTC as soon as this
		// class is initialised.
		CalendarUtils2.dateTimeFormat.setTimeZone(UTC);
		time24Alt.setTimeZone(UTC);
		weekdayDateTime.setTimeZone(UTC);
		weekdayDayMonth.setTimeZone(UTC);
		dayOfMonth.setTimeZone(UTC);
		monthName.setTimeZone(UTC);
		timeOnLongWeekday.setTimeZone(UTC);
		isoDateTimeAlt.setTimeZone(UTC);
		compactIsoDateTime.setTimeZone(UTC);
		// These two show Europe/London fields rather than UTC, so near midnight their weekday or
		// month can differ from the UTC formatters.
		weekdayAbbrev.setTimeZone(TimeZone.getTimeZone("Europe/London"));
		monthAbbrev.setTimeZone(TimeZone.getTimeZone("Europe/London"));
	}
	
	/** @param slashes MM / yyyy */
	public static String monthEndDate(String slashes) {
		// monthYear, Calendar, slashDayMonthYear and isoDateAlt all use the default zone, so the
		// day does not shift. For example, "02/2024" parses to 1 Feb, the maximum day is 29,
		// "29/02/2024" is parsed, and the result is "2024-02-29".
		try {
			Date d = monthYear.parse(slashes);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			int getDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			String dateStr = getDay + "/" + slashes;
			Date dayDate = slashDayMonthYear.parse(dateStr);
			return isoDateAlt.format(dayDate);
		} catch (Exception e) {
			Logger.logError(e);
			return "";
		}
	}
	
	public static int secondsBetween(String isoStart, String isoEnd) {
		try {
			DateFormat f = DateUtils2.isoDateTime;
			Date start = f.parse(isoStart);
			Date end = f.parse(isoEnd);
			long dif = end.getTime() - start.getTime();
			// Drops the sub-second remainder, truncating toward zero: 2500 ms becomes 2000 and
			// then 2 seconds, and -2500 ms becomes -2.
			dif = dif - (dif % 1000);
			int secs = (int) (dif / 1000);
			return secs;
		} catch (Exception e) {
			// On a parse failure the result is 0, which callers cannot tell apart from equal
			// times.
			Logger.logMessage(isoStart, "Unable to format date");
			return 0;
		}
	}
	
	public static String formatDate(Date d, DateFormat df) {
		return df.format(d);
	}
	
	/**
	 * Only the parser is set to UTC, and the slash output uses the default zone. In a zone east of
	 * UTC, "2024-01-01T23:30:00Z" can come out as "02/01/2024".
	 */
	public static String isoToSlashDate(String iso) {
		DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
		DateFormat slashFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
		try {
			isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			return slashFormat.format(isoFormat.parse(iso));
		} catch (Exception e) {
			e.printStackTrace();
			return iso;
		}
	}
	
	//format=iso, reformat="EEE, dd MMM yyyy"
	public static String isoToWeekdayDate(String date) {
		// Like isoToSlashDate, this reads in UTC and writes in the default zone, and it returns
		// the input unchanged on failure.
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
		DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.UK);
		try {
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			return df.format(f.parse(date));
		} catch (Exception e) {
			e.printStackTrace();
			return date;
		}
	}
	
	public static String convertToLondonTime(String time, DateFormat format) {
		return reformatToLondon(time, isoDateTime, format);
	}
	
	public static String reformatToLondon(String date, DateFormat read, DateFormat write) {
		try {
			Date myDate = read.parse(date);
			// getOffset includes daylight saving at that instant. A summer 12:00Z gains 3600000
			// ms, so a write formatter set to UTC shows 13:00.
			int off = (TimeZone.getTimeZone("Europe/London").getOffset(myDate.getTime()));
			myDate = new Date(myDate.getTime() + off);
			return write.format(myDate);
		} catch (Exception e) {
			Logger.logMessage(date, "Unable to format date");
			return "";
		}
	}
	
	public static String isoToLocalTimeLabel(String isoDate) {
		// These formatters use the default locale, unlike the UK formatters elsewhere; the input
		// is read as UTC and the label is written in the default zone.
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
		DateFormat df = new SimpleDateFormat("EEE dd MMM yyyy, HH:mm", Locale.getDefault());
		try {
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = f.parse(isoDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.add(Calendar.HOUR_OF_DAY, 1);
			return df.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return isoDate;
		}
	}
	
	/**
	 * Both sides are UTC, so the day never shifts: "2024-03-05" becomes "Tue, 05 Mar 2024".
	 */
	public static String isoDateOnlyToWeekday(String date) {
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
		DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.UK);
		try {
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			return df.format(f.parse(date));
		} catch (Exception e) {
			e.printStackTrace();
			return date;
		}
	}
	
	public static LocalDateTime toLondonTime(LocalDateTime gmt) {
		// Treats the fields as GMT wall time and returns London wall time, so a summer 12:00
		// becomes 13:00 and a winter time is unchanged.
		return gmt != null ? gmt.atZone(ZoneId.of("GMT")).withZoneSameInstant(ZoneId.of("Europe/London")).toLocalDateTime() : null;
	}
	
	public static Calendar parseCalendar(String date) {
		Calendar c = Calendar.getInstance();
		// A null or unparseable date leaves the Calendar at the current time, so the caller gets
		// "now" instead of an error.
		if (date != null) {
			try {
				c.setTime(isoDateTime.parse(date));
			} catch (ParseException e) {
				Logger.logMessage(date, "Unable to format date");
			}
		}
		return c;
	}
	
	//parses in UTC+0
	public static long parseMillis(String date) {
		try {
			return isoDateTime.parse(date).getTime();
		} catch (Exception e) {
			Logger.logMessage(date, "Unable to format date");
			// Gives -1 on failure.
			return -1;
		}
	}
	
	public static long toMillis(LocalDateTime dateTime) {
		// Reads the fields as system-default local time, unlike parseMillis, which reads UTC.
		return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
	
	public static boolean isInPast(Calendar cal) {
		// The comparison is strict, so a time equal to the current millisecond is not in the past.
		return cal.getTime().before(new Date());
	}
	
	public static LocalDateTime parseIsoDateTime(String input) {
		try {
			return LocalDateTime.parse(input, isoDateTimeParser);
		} catch (Exception e) {
			Logger.logErrorFormat(e, "Unable to parse date: %s", input);
			// Gives null on failure, so callers must check for it before use.
			return null;
		}
	}
	
	public static boolean isWithinSixtySeconds(String isoStart, String isoEnd) {
		// Also true when the end is earlier than the start, or when either string fails to parse,
		// since secondsBetween then gives 0.
		return secondsBetween(isoStart, isoEnd) < 60;
	}
	
	public static LocalDateTime withDefaultZone(LocalDateTime d) {
		// LocalDateTime is immutable, so d is left as it was and a new adjusted value is returned.
		// A null d throws.
		return d.with(DateTimeFields.DEFAULT);
	}

	/**
	 * Turns a "month/year" date of birth (month 1-12) into the ISO date of that month's last day;
	 * an empty or unreadable value is returned as it is.
	 */
	public static String addLastDayOfMonth(String monthYear) {
		String[] parts = monthYear.split("/");
		// An empty string splits to one part, so it comes back as it is, as does "1990" or
		// "1/2/1990".
		if (parts.length != 2) return monthYear;
		try {
			// The Calendar uses isoDate's own zone (UTC), and clear() zeroes the time, so
			// formatting at midnight cannot move the date.
			Calendar calendar = Calendar.getInstance(isoDate.getTimeZone(), Locale.UK);
			calendar.clear();
			// The month is converted from 1-based to 0-based. The Calendar is lenient, so "2/2023"
			// gives 28 Feb, while "13/2023" rolls over to "2024-01-31".
			calendar.set(Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[0].trim()) - 1, 1);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			return isoDate.format(calendar.getTime());
		} catch (NumberFormatException e) {
			// Non-numeric parts return the input unchanged.
			return monthYear;
		}
	}
}
