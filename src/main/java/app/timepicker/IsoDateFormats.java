/*
 * Shares one formatter with the pattern yyyy-MM-dd'T'HH:mm:ss in the UK locale, reached through
 * the single static instance.
 */
package app.timepicker;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class IsoDateFormats {

    public static final int DEFAULT_SIZE = 8;

    //ISO standard date format, e.g. 2015-05-31T07:02:31
    private static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);

    public static final IsoDateFormats instance = new IsoDateFormats();

    private IsoDateFormats() {

    }

    /**
     * Returns the same static formatter on every call, so all callers share its state.
     */
    public final SimpleDateFormat getFormat() {
        return isoFormat;
    }
}
