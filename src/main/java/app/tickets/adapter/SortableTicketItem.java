/*
 * Pairs a list payload with its view type and a day-level timestamp, so that mixed ticket items
 * can be sorted together by date.
 */
package app.tickets.adapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SortableTicketItem implements Comparable<SortableTicketItem> {
    private int viewType;
    private Object payload;
    /**
     * A value of zero means no usable date, and compareTo handles that case separately.
     */
    private long timestampMillis = 0; // milliseconds since Epoch

    public SortableTicketItem(int viewType, Object payload, String isoDateString) {
        this.viewType = viewType;
        this.payload = payload;

        // Only the yyyy-MM-dd prefix is parsed, so the time of day is dropped and two items on the
        // same day compare equal. A null string, a string shorter than ten characters or a parse
        // failure leaves the timestamp at 0.
        if (isoDateString != null && isoDateString.length() >= 10) {
            String formattedDate = isoDateString.substring(0, 10);
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            try {
                timestampMillis = formatter.parse(formattedDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int compareTo(SortableTicketItem other) {
        if (timestampMillis == 0 && other.timestampMillis == 0) {
            return 0;
        } else if (timestampMillis != 0 && other.timestampMillis == 0) {
            return 1;
        } else if (timestampMillis == 0) {
            return -1;
        } else if (timestampMillis < other.timestampMillis) {
            return -1;
        } else if (timestampMillis == other.timestampMillis) {
            return 0;
        } else {
            return 1;
        }
    }

    public Object getPayload() {
        return payload;
    }

    public int getViewType() {
        return viewType;
    }
}
